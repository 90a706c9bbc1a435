/*
 * Holds the background and foreground colors for each table row state in static pairs and applies
 * them to text fields. initRowStyles must run before the pairs are read, because they start out
 * null. Each pair is read from the user properties, and any key that is missing there falls back
 * to defaultColor. The pairs hold background first and foreground second, and applyColors and
 * applyBorder depend on that order.
 */
package unnamed;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JTextField;
import javax.swing.border.MatteBorder;

import ru.medsoftpro.util.ToupleTwo;

public class RowColors {
   /**
    * Each pair holds the background color as an Integer in first and the foreground color as an
    * Integer in second.
    */
   public static ToupleTwo rowBad;
   public static ToupleTwo rowUnclosed;
   public static ToupleTwo rowClosed;
   public static ToupleTwo rowDuplicate;
   public static ToupleTwo rowCaseUnclosed;
   public static ToupleTwo rowSelected;
   public static ToupleTwo rowCaseClosed;
     

    /**
     * Expects Integer values in the pair, as loadRowStyle creates them. Any other type fails on
     * the cast.
     */
    public static void applyColors(JTextField tf, ToupleTwo colors)
    {
        tf.setBackground(new Color(((Integer)colors.first)));
        tf.setForeground(new Color(((Integer)colors.second)));
    }
    /**
     * Draws only top and bottom lines, 1 pixel thick, in the pair's background color.
     */
    public static void applyBorder(JTextField tf, ToupleTwo colors)
    {
        tf.setBorder(new MatteBorder(1, 0, 1, 0,new Color(((Integer)colors.first))));
    }
     /**
      * Creates a new ProgramOptions, so the user file is read once per style, and is created with
      * defaults if it does not exist. A stored value that is not an integer makes parseInt throw
      * NumberFormatException.
      */
     private static ToupleTwo loadRowStyle(String style){
       ProgramOptions params=new ProgramOptions();
       int foreground;
       int background;
        // Example: if ROW_BAD_FOREGROUND is absent, defaultColor returns -6710887 for it.
        if(params.getUserProperties().getProperty(style+"_FOREGROUND")==null)
            foreground=defaultColor(style+"_FOREGROUND"); 
        else { foreground= Integer.parseInt(params.getUserProperties().getProperty(style+"_FOREGROUND"));
        }
         if(params.getUserProperties().getProperty(style+"_BACKGROUND")==null)
            background=defaultColor(style+"_BACKGROUND");
        else background= Integer.parseInt(params.getUserProperties().getProperty(style+"_BACKGROUND"));
       
       
       // Background goes first to match the order the apply methods read.
       return new ToupleTwo(background,foreground);
    }
    
    /**
     * Loads all seven styles. Calling it again rereads them from the user file.
     */
    public static void initRowStyles(){
        rowBad=loadRowStyle("ROW_BAD");
        rowUnclosed=loadRowStyle("ROW_UNCLOSE");
        rowClosed=loadRowStyle("ROW_CLOSE");
        rowDuplicate=loadRowStyle("ROW_DUBLICATE");
        rowCaseUnclosed=loadRowStyle("ROW_CASE_UNCLOSE");
        rowSelected=loadRowStyle("ROW_SELECTED");
        rowCaseClosed=loadRowStyle("ROW_CASE_CLOSE");
    }
    
   /**
    * The key must be one of those listed. For any other key, get returns null, and unboxing that
    * to int throws NullPointerException.
    */
   public static int defaultColor(String key) {
        Map<String,Integer> colors=new HashMap<String, Integer>();
        colors.put("ROW_DUBLICATE_FOREGROUND", -13421773);
        colors.put("ROW_DUBLICATE_BACKGROUND", -3355444);
        colors.put("ROW_BAD_FOREGROUND", -6710887);
        colors.put("ROW_BAD_BACKGROUND", -1);
        colors.put("ROW_CASE_CLOSE_FOREGROUND", -16777216);
        colors.put("ROW_CLOSE_FOREGROUND", -16777165);
        colors.put("ROW_CLOSE_BACKGROUND", -1);
        colors.put("ROW_CASE_CLOSE_BACKGROUND", -16724788);
        colors.put("ROW_UNCLOSE_FOREGROUND", -16777216);
        colors.put("ROW_UNCLOSE_BACKGROUND", -3355393);
        colors.put("ROW_CASE_UNCLOSE_FOREGROUND", -6750208);
        colors.put("ROW_SELECTED_FOREGROUND", -1);
        colors.put("ROW_CASE_UNCLOSE_BACKGROUND", -1);
        colors.put("ROW_SELECTED_BACKGROUND", -13421773);
         
      return colors.get(key);
    }  

      
}
