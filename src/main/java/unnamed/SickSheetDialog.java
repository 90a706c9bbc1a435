/*
 * Runs a two-step modal wizard: pick a sheet kind on ChoicePanel, then fill in the matching
 * SheetStep panel. The navigation panel's back and next events drive goBack and onNext, and
 * currentStep records which step is shown. On a successful next from the edit step, the panel's
 * type, numbers and start date go to the listener as one ToupleFour and the dialog closes.
 */
package unnamed;

import java.awt.Component;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JPanel;

import ru.medsoftpro.util.InterformListener;
import ru.medsoftpro.util.ToupleFour;
import ru.medsoftpro.util.UniversalDialog;

/**
 * Диалог создания листка нетрудоспособности
 */
public class SickSheetDialog {

  private SickLeaveStepPanel navigationPanel = new SickLeaveStepPanel(new InterformListener() {
            @Override
            public void action(Object eventData) {
                // Event 1 means back and 2 means next. Other values are ignored.
                Integer key = (Integer) eventData;
                if(key == 1){
                    goBack();
                }else if(key ==2){
                    onNext();
                }
            }
        });
  /**
   * These are compile-time constants, so they can serve as the switch case labels below.
   */
  private final int stepSelect = 1;
  private final int stepEdit = 2;
  private int currentStep;
  private UniversalDialog dialog;
  private ChoicePanel choicePanel = new ChoicePanel();
  private SheetStep currentPanel;
  /**
   * Keyed by the codes getSelectedOption returns: 1, 3, 4 and 15. The no-choice code 16 is never
   * looked up because onNext stops first.
   */
  private Map panelsByType;
  private InterformListener listener;
  private String sheetNumber;
  private JFrame owner;

  public SickSheetDialog(JFrame owner, InterformListener listener) {
    this.listener = listener;
    this.owner = owner;
    dialog = new UniversalDialog(owner, true, 570, 505);
    dialog.add(navigationPanel);
    navigationPanel.getContentPanel().add(choicePanel);
    initPanels();
  }

  public void open() {
    // Preselects primaryRadio, so a freshly opened dialog always has a choice. Setup happens
    // before setVisible because a modal dialog's setVisible(true) blocks until it closes.
    choicePanel.clearSelection();
    choicePanel.selectOption(stepSelect);
    goToStep(stepSelect);
    dialog.setVisible(true);
  }

  public void setSheetNumber(String sheetNumber) {
    this.sheetNumber = sheetNumber;
  }

  private void goToStep(int step) {
    switch (step) {
      case stepSelect:
        showChoiceStep();
        navigationPanel.setPreviousVisible(false);
        navigationPanel.setNextVisible(true);
        break;
      case stepEdit:
        showPanelForType();
        navigationPanel.setPreviousVisible(true);
        navigationPanel.setNextVisible(true);
        break;
    }
    currentStep = step;
  }

  private void showChoiceStep() {
    // Each child of the content panel is a JPanel: choicePanel plus the sheet panels added by
    // showPanelForType.
    for (Component panel : Arrays.asList(navigationPanel.getContentPanel().getComponents())) {
      ((JPanel) panel).setVisible(false);
    }
    choicePanel.setVisible(true);
  }

  final void goBack() {

    switch (currentStep) {
      case stepEdit:
        goToStep(stepSelect);
        break;
    }
  }

  final void onNext() {
    switch (currentStep) {
      case stepSelect:
        // For example, with duplicateRadio chosen the code is 15, which picks DuplicateSheetPanel.
        // sheetNumber may still be null if setSheetNumber was never called.
        if (choicePanel.getSelectedOption() == 16 ) {
          choicePanel.setMessage("Не выбран ни один пункт!");
          return;
        }
        currentPanel = (SheetStep)panelsByType.get(choicePanel.getSelectedOption());
        currentPanel.setPreviousNumber(sheetNumber);
        choicePanel.setMessage("");
        goToStep(stepEdit);
        break;
      case stepEdit:
        // PrimarySheetPanel and ContinuationSheetPanel rewrite saved on every path of
        // validateInput, so with them a flag left from an earlier opening is not reused. On
        // failure the dialog stays on this step with the error shown.
        currentPanel.validateInput();
        if(currentPanel.isSaved()){
          listener.action(new ToupleFour(currentPanel.getType(), currentPanel.getNumber(),
                  currentPanel.getPreviousNumber(), currentPanel.getStartDate()));
          currentPanel.clearFields();
          dialog.dispose();
        }
      break;
    }

  }

  private void showPanelForType() {
    List components = Arrays.asList(navigationPanel.getContentPanel().getComponents());
    for (Component panel : (List<Component>)components) {
      ((JPanel) panel).setVisible(false);
    }
    // Panels are added the first time they are chosen, and this check keeps a panel from being
    // added twice. Showing the panel runs its setVisible reset.
    if (!components.contains(currentPanel.getPanel())) {
      navigationPanel.getContentPanel().add(currentPanel.getPanel());
    }
    currentPanel.setVisible(true);
  }

  private void initPanels() {
    panelsByType = new HashMap();
    panelsByType.put(3, new SecondaryJobSheetPanel());
    panelsByType.put(15, new DuplicateSheetPanel());
    panelsByType.put(1, new PrimarySheetPanel());
    panelsByType.put(4, new ContinuationSheetPanel(owner));
  }
}
