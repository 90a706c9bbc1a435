package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// передает нажатие кнопки главному окну
class ButtonActionListener2 implements ActionListener {
    final MainFrame frame;
    ButtonActionListener2(MainFrame pFrame) {
        super();
        frame = pFrame;
    }
    @Override
    public void actionPerformed(ActionEvent e) {
        MainFrame.access$1300(frame, e);
    }
}
