package unnamed;

import java.awt.Toolkit;
import java.util.regex.Matcher;

import javax.swing.text.AttributeSet;
import javax.swing.text.PlainDocument;

class CodeDocument extends PlainDocument{

  final IcdCodeField owner;

  CodeDocument(IcdCodeField owner){
  super();
  this.owner=owner;
  }  

 /**
  * Needs a non-empty builder, otherwise substring throws. A Latin first letter is uppercased, a
  * mapped Cyrillic one is swapped via translitMap, and anything else stays.
  */
 void transliterateFirst(StringBuilder chr){
       String s= chr.substring(0,1);
       Matcher m =owner.latinPattern.matcher(s);
       if(m.matches()){
       chr.replace(0,1,s.toUpperCase()); return;}
       String replacement=(String)owner.translitMap.get(s.toUpperCase());
       if(replacement!=null){chr.replace(0,1,replacement);}     
    }

 @Override
    public  void insertString(int offset, String str, AttributeSet a){
    try {
       StringBuilder src= new StringBuilder(owner.getText()); //значение, которое содержит форма
       StringBuilder inst= new StringBuilder(str);  //вставляемое значение
       // The whole resulting text is checked, not just the inserted part.
       src.insert(offset, str);   //помещаем вставляемое значение в заданное место (в самом начале в src нет значения вставляемого символа)
       // Both copies are converted so the check and the insert see the same first character. For
       // example, a typed "j" becomes "J".
       if(offset==0){
       transliterateFirst(src);
       transliterateFirst(inst); str=inst.toString();} //если ввод в самом начале, то возможно транслитерировать первую букву
       Matcher m;
        m = owner.partialPattern.matcher(src);//проверка на соответствие шаблону без строгого следования
        // Rejected input is dropped silently, unlike remove, which beeps.
        if(m.matches()){       
           super.insertString(offset,str,a);//осуществляем вставку введенного символа
           if(owner.listener!=null){owner.listener.action(owner.getText());}     
        }
    } catch (Throwable ex) {
         throw sneakyThrow(ex);
    }
    }
    
    @Override
    public void remove(int offset, int length){
    try { StringBuilder src= new StringBuilder(owner.getText()); 
        src.delete(offset, offset+length);       
        Matcher m;
         m = owner.partialPattern.matcher(src);
       // The text left after deletion must still be a valid prefix. Removing the letter from "J06"
       // leaves "06", so that removal is refused.
       if(m.matches()){
       super.remove(offset, length);
       if(owner.listener!=null){owner.listener.action(owner.getText());}
       }else {Toolkit tk = Toolkit.getDefaultToolkit();
                  tk.beep(); }
          
         }catch (Throwable ex) {
                   throw sneakyThrow(ex);
               }
 
    }

    // rethrows any exception, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
