/*
 * Text field for a code made of one Latin capital letter and two digits, optionally followed by a
 * dot and one more digit. Its CodeDocument reads partialPattern, latinPattern, translitMap and
 * listener from this field to decide which edits to accept. For that reason the patterns are
 * compiled before the document is installed. The listener, when set, receives the whole field text
 * after each accepted edit.
 */
package unnamed;

import java.util.HashMap;
import java.util.regex.Pattern;

import javax.swing.JTextField;

import ru.medsoftpro.util.InterformListener;

public class IcdCodeField extends JTextField{
    private Pattern icdPattern;
    Pattern partialPattern;
    Pattern latinPattern;
    HashMap translitMap=new HashMap();
    InterformListener listener;
    
    public IcdCodeField(int columns) {
        // A complete code, for example "J06" or "J06.9".
        icdPattern=Pattern.compile("([A-Z][0-9]{2})|([A-Z][0-9]{2}\\.{1}[0-9]{1})");
        // Accepts every prefix of a complete code, so that typing can proceed one character at a
        // time: "", "J", "J0", "J06", "J06." and "J06.9" all match, but "06" and "J06.91" do not.
        partialPattern=Pattern.compile("()|([A-Z])|([A-Z][0-9]{0,2})|([A-Z][0-9]{0,2}\\.[0-9]{0,1})");
        latinPattern=Pattern.compile("[A-Za-z]");
        this.setColumns(columns);
        setDocument(new CodeDocument(this));
        // This can follow setDocument because the document reads the map only when text is
        // inserted at offset 0.
        fillTranslitMap(); 
    }
    
    public IcdCodeField(){
        this(7);
    }
    
    public void setListener(InterformListener listener){
    this.listener=listener;    
    }
    
    private void fillTranslitMap(){
  // Maps uppercase Cyrillic letters to Latin capitals, and CodeDocument looks up the uppercased
  // first character here when that character is not already Latin.
  translitMap.put("Й","Q"); translitMap.put("Ц","W"); translitMap.put("У","E");translitMap.put("К","R");translitMap.put("Е","T");
  translitMap.put("Н","Y"); translitMap.put("Г","U"); translitMap.put("Ш","I");translitMap.put("Щ","O");translitMap.put("З","P");
  translitMap.put("Ф","A"); translitMap.put("Ы","S"); translitMap.put("В","D");translitMap.put("А","F");translitMap.put("П","G");
  translitMap.put("Р","H"); translitMap.put("О","J"); translitMap.put("Л","K");translitMap.put("Д","L");translitMap.put("Я","Z");
  translitMap.put("Ч","X"); translitMap.put("С","C"); translitMap.put("М","V");translitMap.put("И","B");translitMap.put("Т","N");
  translitMap.put("Ь","M");
    }
    
}
