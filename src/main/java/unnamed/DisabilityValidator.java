package unnamed;

import java.text.DateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import ru.medsoftpro.util.ComponentsManager;
import ru.medsoftpro.util.SUtil;

public class DisabilityValidator {

	private final int maxLeaveDays = 15;
	private final int maxVkLeaveDays = 15;
	private final int maxExtensionDays = 15;
	private String errorMessage;
	private int resultCode;
	private Map rules;
	
	public DisabilityValidator() {
		initRules();
	}
	
	/**
	 * Every failed check overwrites errorMessage, so only the last failing check in this order is
	 * reported; resultCode is 1 when all pass and 3 otherwise.
	 */
	public void validate(ComponentsManager manager) {
		boolean result = true;
		
		// общая валидация (организация, пациент)
		if (manager.getTextFromComponent("HOSPITAL_NAME").trim().isEmpty()) {
			result = false;
			this.errorMessage = "Не введено название медицинской организации";
		}
		if (manager.getTextFromComponent("HOSPITAL_ADRESS").trim().isEmpty()) {
			result = false;
			this.errorMessage = "Не введен адрес медицинской организации";
		}
		if (manager.getTextFromComponent("OGRN").trim().isEmpty()) {
			result = false;
			this.errorMessage = "Не введен ОГРН медицинской организации";
		}
		if (manager.getTextFromComponent("DATE_GIVE").trim().isEmpty()) {
			result = false;
			this.errorMessage = "Не введена дата выдачи листка нетрудоспособности";
		}
		if (manager.getTextFromComponent("SURNAME").trim().isEmpty()) {
			result = false;
			this.errorMessage = "Не введена фамилия пациента";
		}
		if (manager.getTextFromComponent("NAME").trim().isEmpty()) {
			result = false;
			this.errorMessage = "Не введено имя пациента";
		}
		if (manager.getComboBox("SEX").getSelectedIndex() == 0) {
			result = false;
			this.errorMessage = "Не введен пол пациента";
		}
		if (manager.getTextFromComponent("DATE_BIRTH").trim().isEmpty()) {
			result = false;
			this.errorMessage = "Не введена дата рождения пациента";
		}
		
		// обмен, место работы, номер бланка
		if (!manager.getCheckBox("CB_EXCHANGE").isSelected()) {
			if(manager.getTextFromComponent("WORK_PLACE").trim().isEmpty()) {
				// не обмен. Проверяем явно введено ли в настройках условие об обязательности указания места работы
				String checkWorkPlace = new ProgramOptions().getUserProperties().getProperty("CHECK_WORK_PLACE");
				
				// A missing CHECK_WORK_PLACE setting counts as true, so the work place stays
				// required unless the option is explicitly set to something other than "true".
				if (checkWorkPlace == null || Boolean.parseBoolean(checkWorkPlace)) {
					// если настройка не задана, проверка выполняется
					result = false;
					this.errorMessage = "Не введено место работы пациента";
				}
			}
			if (!manager.getRadioButton("CB_WORK_PLACE_MAIN").isSelected() 
					&& !manager.getRadioButton("CB_WORK_PLACE_PLURAL").isSelected()) {
				result = false;
				this.errorMessage = "Не отмечено по основному ли месту работы выдается листок нетрудоспособности";
			}
			// если выдается НЕ по основному месту работы, то должен быть код у листка по основному месту
			if (manager.getRadioButton("CB_WORK_PLACE_PLURAL").isSelected()) {
				String numberMain = manager.getTextField("NUMBER_MAIN").getText();
				// The number must be exactly 12 characters; an empty string already fails the
				// length test.
				if (numberMain.isEmpty() || numberMain.length() != 12) {
					result = false;
					this.errorMessage = "Не введен номер листка нетрудоспособности по основному месту работы";
				}
			}
		}
		
		// причина нетрудоспособности
		if (manager.getTextFromComponent("CASE_DISABILITY").trim().isEmpty()) {
			result = false;
			this.errorMessage = "Не введен код причины временной нетрудоспособности";
		}
		
		// проверка данных освобождения от работы (разделы 1,2,3)
		if (this.isSectionEmpty("1", manager)) {
			result = false;
			this.errorMessage = "Не заполнена первая графа освобождения от работы";
		} else {
			// Sections run from 3 down to 1, so when several sections fail, the message for the
			// lowest-numbered one is the one kept.
			for (int i = 3; i > 0; i--) {
				// проверяем только заполненные разделы, т.к. некоторые - могут быть не нужны
				if (!isSectionEmpty(Integer.toString(i), manager)) {
					String message = findMissingFieldMessage(Integer.toString(i), manager);
					if (!message.equals("")) {
						result = false;
						this.errorMessage = "В графе №" + Integer.toString(i) + " освобождения от работы ошибка: " + message;
					}
				}
			}
		}
		
		// проверяем раздел "другое" на наличие обязательной даты
		String otherCode = manager.getComboBox("OTHER").getSelectedItem().toString();
		if (!otherCode.isEmpty()) {
			// Only the first two characters of the selected item are compared; an item one
			// character long would throw here.
			otherCode = otherCode.substring(0, 2);
			if (otherCode.equals("32") || otherCode.equals("33") || otherCode.equals("34") || otherCode.equals("36")) {
				String otherDate = manager.getTextFromComponent("OTHER_DATE");
				if (otherDate == null || otherDate.trim().isEmpty()) {
					result = false;
					this.errorMessage = "Не заполнена дата пункта 'иное'";
				}
			}
		}
		
		ProgramOptions po = new ProgramOptions();
		String s = po.getUserProperties().getProperty("OBLIGAT_NUMBER_DOC", "FALSE");
		// The history number is demanded only when OBLIGAT_NUMBER_DOC is missing or not "true";
		// setting it to TRUE skips this check.
		if (!Boolean.parseBoolean(s)) {
			String nomerIstorii = manager.getTextFromComponent("NUMBER_DOCUMENT");
			if (nomerIstorii.isEmpty()) {
				result = false;
				this.errorMessage = "Не введен номер истории болезни";
			}
		}
		
		if (result) {
			this.resultCode = 1;
		} else {
			this.resultCode = 3;
		}
	}
	
	/**
	 * Проверка периода освобождения от работы: 
	 * не более 15 дней при пролонгации через ВК, и продолжение лечения по подписи одного врача сроком не более 15 дней.
	 * 
	 * @param manager
	 * @param disabilityBegin
	 * @param curDisabBegin
	 * @param curDisabEnd
	 * @return сообщение об ошибке, если таковая встретилась, или null если все "ок"
	 */
	public String checkLeavePeriod(ComponentsManager manager, Date disabilityBegin, Date curDisabBegin, Date curDisabEnd) {
		// Stays null unless a limit is exceeded; a later (lower-numbered) section can overwrite an
		// earlier message.
		String result = null;
		String begin = null;
		
		DateFormat d = DateFormat.getDateInstance();
		String _disabilityBegin = "";
		String _disabilityEnd = "";
		
		if (curDisabBegin != null) {
			_disabilityBegin = d.format(curDisabBegin);
		}
		if (curDisabEnd != null) {
			_disabilityEnd = d.format(curDisabEnd);
		}

		for (int i = 3; i > 0; i--) {
			String section = Integer.toString(i);
			if (isSectionEmpty(section, manager)) {
				continue;
			}
			
			String bDate = manager.getTextFromComponent("DISABILITY_BEGIN" + section);
			if (disabilityBegin != null) {
				begin = d.format(disabilityBegin);
			}
			String eDate = manager.getTextFromComponent("DISABILITY_END" + section);
			// Both ends are counted, so a period from the 1st to the 15th gives 15 days, which is
			// still within the limit.
			int diff = SUtil.getDaysBetweenDate(bDate, eDate) + 1;
			
			// On reaching the section whose dates equal the current period, the scan stops and
			// returns whatever was found in the higher sections, so this section and those below
			// it are not checked.
			if (!_disabilityBegin.isEmpty() && !_disabilityEnd.isEmpty() && bDate.equals(_disabilityBegin) && eDate.equals(_disabilityEnd)) {
				// текущая запись, контролируемая через _disabilityBegin и _disabilityEnd
				return result;
			}
			
			if(manager.getCheckBox("CB_VK" + section).isSelected()) {
				// можно не более .. днней через ВК!!!
				if (diff > this.maxVkLeaveDays) {
					result = "В графе №" + section + " освобождения от работы срок продления через ВК более " + this.maxVkLeaveDays + " дн. Проверьте данные";
				}
			} else {
				// можно не более .. дней без ВК и единолично!!!
				if (diff > this.maxLeaveDays) {
					result = "В графе №" + section + " освобождения от работы срок единовременного продления более " + this.maxLeaveDays + " дн. Проверьте данные";
				} else {
					// проверяем пролонгацию
					if (begin != null) {
						// Measured from disabilityBegin to this section's end, inclusive, so the
						// single-doctor total across extensions is also capped at
						// maxExtensionDays.
						int part = SUtil.getDaysBetweenDate(begin, eDate) + 1;
						if (part > this.maxExtensionDays) {
							result = "В графе №" + section + " единоличное продление на срок более " + this.maxExtensionDays + " дн. Необходимо продление через ВК. Проверьте данные";
						}
					}
				}
			}
		}
		return result;
	}
	
	/**
	 * Возвращает код результата
	 */
	public int getResultCode() {
		return this.resultCode;
	}
	
	public String getErrorMessage() {
		return this.errorMessage;
	}

	/**
	 * Uses rules 1 to 7 in key order; a field that fails sets message and moves on, so the last
	 * failing field wins. Rule 7 has type "vk_key", matches no branch and never produces a
	 * message.
	 */
	private String findMissingFieldMessage(String section, ComponentsManager cm) {
		// Все условия проверки собраны в Map с ключом - индексом,
		// проверка идет последовательно, все срабатывания проверки перезаписывают 
		// строку с ошибкой (message). Таким образом отображается ошибка по
		// последнему полю.
		String message = ""; 
		
		for (int k = 1; k <= 7; k++) {
			String[] tmp = (String[]) this.rules.get(k);
			if (tmp[1].equals("d")) {
				// проверяем текстовое поле на пустоту
				if (cm.getTextFromComponent(tmp[0] + section).isEmpty()) {
					message = tmp[2];
					continue;
				}
			} else if (tmp[1].equals("t")) {
				// проверяем текстовое поле на пустоту после обрезания пробельных символов
				if (cm.getTextFromComponent(tmp[0] + section).trim().isEmpty()) {
					message = tmp[2];
					continue;
				}
			} else if (tmp[1].equals("vk")) {
				// проверяем введено ли значение в поле VK
				if (cm.getCheckBox("CB_VK" + section).isSelected()) {
					// Chairman fields are read with a "_VK" suffix, for example POST2_VK, and are
					// required only when that section's VK checkbox is selected.
					if (cm.getTextFromComponent(tmp[0] + section + "_VK").trim().isEmpty()) {
						message = tmp[2];
						continue;
					}
				}
			}
		}
		
		return message;
	}
	
	/**
	 * A section counts as empty when every text field of the rules, the VK fields included, is
	 * blank after trimming; the checkbox rule is skipped, so a ticked box alone does not make a
	 * section filled.
	 */
	private boolean isSectionEmpty(String section, ComponentsManager c) {
		boolean result = true;
		for (int i = 1; i < 8; i++) {
			// проверка на пустую секцию (графа)
			String[] tmp = (String[]) this.rules.get(i);
			if (tmp[1].equals("vk_key")) {
				// пропускаем чекбоксы
				continue;
			}

			String key = "";
			if (tmp[1].equals("vk")) {
				key = tmp[0] + section + "_VK";
			} else {
				key = tmp[0] + section;
			}
			if(!c.getTextFromComponent(key).trim().isEmpty()) {
				result = false;
			}
		}
		return result;
	}
	
	/**
	 * Keys must run 1 to 7 with no gaps, since both loops cast rules.get(k) directly and a missing
	 * key would throw when the array is read.
	 */
	private void initRules() {
		this.rules = new HashMap();
		this.rules.put(new Integer(1), new String[] {"DISABILITY_BEGIN", "d", "не введено с какого числа"});
		this.rules.put(new Integer(2), new String[] {"DISABILITY_END", "d", "не введено по какое число"});
		this.rules.put(new Integer(3), new String[] {"POST", "t", "не введена должность врача"});
		this.rules.put(new Integer(4), new String[] {"DOCTOR", "t", "не введена фамилия врача"});
		this.rules.put(new Integer(5), new String[] {"POST", "vk", "не заполнена графа должности председателя ВК"});
		this.rules.put(new Integer(6), new String[] {"DOCTOR", "vk", "не введена фамилия председателя ВК"});
		this.rules.put(new Integer(7), new String[] {"CB_VK", "vk_key", ""});
	}
}
