/*
 * Turns text into a DataMatrix barcode image with iText, encoding the text as Windows-1251 bytes.
 * createCodeImage adds a fixed prefix, picks a square size from the prefixed length and draws
 * black on white. createColoredImage encodes the text unchanged with the caller's colours and
 * leaves sizing to the library. Both log the error and return null if the Cp1251 charset is
 * unavailable.
 */
package unnamed;

import com.itextpdf.text.pdf.BarcodeDatamatrix;

import java.awt.Color;
import java.awt.Image;
import java.io.UnsupportedEncodingException;
import java.util.logging.Level;
import java.util.logging.Logger;

public class DataMatrixGenerator {
    private  final Color foreground = Color.BLACK;
    private  final Color background = Color.WHITE;
    private final int     defaultSize = 80 ;
    
    /**
     * Maps character count to a side length: below 275 gives 64, then each further 88 characters
     * adds 8, up to 96 from 539 on; for example, 300 characters give 72.
     */
    private int sizeFor(int codeLen)
	{
		// размер кода подбирается по длине текста
		if (codeLen < 275)
		{
			return 64;
		}
		if (codeLen < 363)
		{
			return 72;
		}
		if (codeLen < 451)
		{
			return 80;
		}
		if (codeLen < 539)
		{
			return 88;
		}
                return 96;
	}
    
    public Image createCodeImage(String text) 
    {
        try {
            BarcodeDatamatrix barcode = new BarcodeDatamatrix();
            barcode.setOptions(BarcodeDatamatrix.DM_EXTENSION | BarcodeDatamatrix.DM_B256);
            // добавим префикс к тексту кода
            String prefix = "e000022.";
            String modifiedText =  prefix + text;
            byte []buf = modifiedText.getBytes("Cp1251");
            // Вычислим размер кода по длине текста
        
            int barSize = sizeFor(modifiedText.length());
    
            barcode.setWidth(barSize);
            barcode.setHeight(barSize);
            barcode.generate(buf, 0, buf.length);
            return barcode.createAwtImage(foreground, background);
        } catch (UnsupportedEncodingException ex) {
            Logger.getLogger(DataMatrixGenerator.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        }
    }
    
    public Image createColoredImage(String text, Color foregroundX, Color backgroundX) {
        try {
            BarcodeDatamatrix barcode = new BarcodeDatamatrix();
            barcode.setOptions(BarcodeDatamatrix.DM_B256);
            byte []buf = text.getBytes("Cp1251");
            barcode.generate(buf, 0, buf.length);
            return barcode.createAwtImage(foregroundX, backgroundX);
        } catch (UnsupportedEncodingException ex) {
            Logger.getLogger(DataMatrixGenerator.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }
}
