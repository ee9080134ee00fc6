/*
 * A multi-tap text entry box for keypad phones. The text lives in textBuffer with a trailing '|'
 * that marks the cursor, and getString strips that marker. keyPressed maps each digit key to a
 * character group and replaces the last character when the same key is tapped again within
 * multiTapDelay. OK or the left soft key copies the text into name and sets isAdd for the owner to
 * read. paint draws the label, then the text clipped to the box.
 */
package app;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class MyTextField {
	private int color=0x00EAAE2A;
	private int textX=0;
	private long multiTapDelay=1000;
	private long lastKeyTime=0;
	 private String currentChar="";
	   /**
	    * Starts as just the cursor '|'; getString and the edit offsets depend on the last
	    * character being the cursor.
	    */
	   private StringBuffer textBuffer=new StringBuffer("|");
	   private int lastKey=0; 
	   private Font font=null;
	   private int posX=0;
	   private int posY=0;
	   private int boxWidth=0;
	   private int boxHeight=0;
	   private String label="";
	   private int clipX=0;
	 /**
	  * Equals the buffer length with the cursor included. New characters therefore go in at
	  * cursorIndex-1, and the last typed one sits at cursorIndex-2.
	  */
	 private int cursorIndex=1;
	 private int maxLength=15;
	 public CPGameCanvas mycan;
	 public String name;
	 public boolean isAdd;
	 public static final int[] CHARACTER_POSITION_ARRAY=new int[]{0, 2, 32, 36, 40, 44, 48, 52, 57, 61, 66, 69, 74,76};
	 public static final String SMALL_LATTER=" 0_$()\"'/&*@.?#-,:;%=+<>[]^`{!}1abc2def3ghi4jkl5mno6pqrs7tuv8wxyz9";
	public MyTextField(String text,int posX,int posY,int width,int height,int color){
		this.posX=posX;
		this.posY=posY;
		this.boxWidth=width;
		this.boxHeight=height;
		this.color=color;
		font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
   	   textX=this.posX+font.stringWidth(label)+5;
   	  clipX=textX;
	}
   public MyTextField(){
	   font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
   }
	  
  public MyTextField(String label,int posX,int posY,int width,int height){
	  mycan=new CPGameCanvas();
	  System.out.println("  mycan created  ");
	   this.label=label;
	this.posX=posX;
	this.posY=posY;
	this.boxWidth=width;
	this.boxHeight=height;
	 font = Font.getDefaultFont();
	  textX=this.posX+font.stringWidth(this.label)+5;
	   clipX=textX;
   }
  
  
  
   public void paint(Graphics g){
	  	g.drawString(label,posX, posY, Graphics.TOP|Graphics.LEFT);
	  	int labelWdth=font.stringWidth(label);	  	
		   String fStr=textBuffer.toString();
		  g.setColor(color);
		   g.setFont(font);
		   g.setClip(clipX, posY, boxWidth-2, boxHeight);
		   int strW=font.stringWidth(fStr);
		   // Once the text is wider than the box, it is shifted left by the overflow plus 5 so its
		   // end and cursor stay in view. For example, a box of 100 and text of 130 is drawn at
		   // textX-35.
		   if(strW<boxWidth){
			 g.drawString(fStr, textX,posY+2 , Graphics.TOP|Graphics.LEFT);
		   }else{
			   int extra=strW-boxWidth;
			g.drawString(fStr,textX-extra-5, posY+3, Graphics.TOP|Graphics.LEFT);   
		   }
		   // The clip is reset to the game canvas size.
		   g.setClip(0, 0, CPGameCanvas.WW, CPGameCanvas.HH);
		   
		   
	   }
   //get entered text without the trailing cursor
   public String getString(){
	   System.out.println("getString "+textBuffer.toString().substring(0, textBuffer.toString().length()-1));
	   // Drops the last character, the cursor, so the buffer must never be empty here.
	   return textBuffer.toString().substring(0, textBuffer.toString().length()-1);
   }
   
   //set Current Text Field text
   public void setString(String str){
	   this.textBuffer=new StringBuffer(str);
	   // The string is stored as given, so it should end with '|' for getString and the cursor
	   // offsets to stay correct.
	   cursorIndex=str.length();
   }
   //get Current Text Field color
   public int getColor(){
	   return color;
   }
   
   //set Current Text Field Color
   public void setColor(int txtColor){
	   this.color=txtColor;
   }
   public static int getStringWidth(String str){
	   Font f = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	   return f.stringWidth(str);
	}

  
	   public void keyPressed(int keyCode){
	     
	 
	   switch (keyCode) 
	   {
	   // Both keys store the text in name and raise isAdd. The digit and clear checks below do not
	   // match these codes.
	   case Constants.LEFT_SOFT_KEY:
	   case Constants.OK_KEY:
		   name=getString();
		   System.out.println("mycan name in text feild  "+name);
		   isAdd=true;
  	   	break;
	   }
	 
	      int length=textBuffer.length();
	      if((keyCode>=Constants.ZERO_KEY&&keyCode<=Constants.NINE_KEY))
	      {
	       // The buffer length counts the cursor, so up to 15 characters fit. After that every
	       // digit key, including a repeat tap, is ignored.
	       if(textBuffer.length()<=maxLength){
	        int keyVal=(keyCode-47);
	        String tempStr="";
	        // keyVal is the digit plus one, so key 2 reads CHARACTER_POSITION_ARRAY[2] and [3],
	        // which are 32 and 36, giving "abc2".
	        tempStr=SMALL_LATTER.substring(CHARACTER_POSITION_ARRAY[keyVal-1],CHARACTER_POSITION_ARRAY[keyVal]) ;
	        long elapsed=System.currentTimeMillis()-lastKeyTime;
	        // multi-tap: same key pressed again quickly cycles the last character
	        if((elapsed<multiTapDelay) && (lastKey==keyCode || lastKey==0)){
	       
	         lastKeyTime=System.currentTimeMillis();
	         // Moves to the next character of the group and wraps at the end. With "a|" and key 2
	         // tapped again, "a" at index 0 becomes "b", then "c", then "2", then "a" again.
	         int index = tempStr.indexOf(currentChar); 
	       
	         if(index!=-1)
	         {
	       
	          if(index<(tempStr.length()-1)){
	       
	           currentChar=tempStr.substring(index+1, index+2);
	          }
	          else{
	           currentChar=tempStr.substring(0, 1);
	       
	          }
	       
	         }        
	       
	    // Replaces the character just before the cursor in place, so the length and cursorIndex do
	    // not change.
	    textBuffer.deleteCharAt(cursorIndex-2);
	      
	        textBuffer.insert(cursorIndex-2, currentChar);
	       
	       
	        
	       }else{
	       
	        // A different key always starts a new character, even inside the delay.
	        if((lastKey!=keyCode)){
	        
	         currentChar=tempStr.substring(0, 1);
	         textBuffer.insert(cursorIndex-1, currentChar);
	         lastKeyTime=System.currentTimeMillis();
	         lastKey=keyCode;
	        
	         cursorIndex++;
	        }
	        else if(lastKey==keyCode && elapsed>multiTapDelay) {
	        
	         currentChar=tempStr.substring(0, 1);
	         textBuffer.insert(cursorIndex-1, currentChar);
	         lastKeyTime=System.currentTimeMillis();
	         lastKey=keyCode;
	        
	         cursorIndex++;
	        }
	        
	       }
	        
	       
	      }
	      }
	      else if(keyCode==Constants.CLEAR_KEY){ //for Clear Key
	       if(textBuffer.length()>1){
	        
	        // Deletes the character before the cursor. Zeroing lastKeyTime makes the next tap add
	        // a character instead of changing the last one.
	        textBuffer.deleteCharAt(textBuffer.length() - 2);
	        cursorIndex--;
	        lastKeyTime=0;
	       }
	       else{
	         if(textX<getStringWidth(textBuffer.toString()))
	          textX=textX-textBuffer.charAt(textBuffer.length()-2);
	       }
	   }      
	      
	      
	      
	   }
}
