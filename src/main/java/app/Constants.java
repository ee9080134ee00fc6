/*
 * Shared constants: the default canvas size, the key codes for navigation, soft and keypad keys,
 * profile field labels, and a multi-tap character table, plus a width helper that uses the default
 * font.
 */
package app;

import javax.microedition.lcdui.Font;

public class Constants {
  
 public static int CANVAS_WIDTH=176;
 public static int CANVAS_HEIGHT=220;
 
 /**
  * The negative values are device key codes for the navigation, OK, soft and clear keys. The
  * digit, star and hash values are the character codes of '0'–'9', '*' and '#'.
  */
 public static final int UP_KEY=-1;
 public static final int DOWN_KEY=-2;
 public static final int RIGHT_KEY=-4;
 public static final int LEFT_KEY=-3;
 public static final int OK_KEY=-5;
 public static final int RIGHT_SOFT_KEY=-7;
 public static final int LEFT_SOFT_KEY=-6;
 public static final int ZERO_KEY=48;
 public static final int ONE_KEY=49;
 public static final int TWO_KEY=50;
 public static final int THREE_KEY=51;
 public static final int FOUR_KEY=52;
 public static final int FIVE_KEY=53;
 public static final int SIX_KEY=54;
 public static final int SEVEN_KEY=55;
 public static final int EIGHT_KEY=56;
 public static final int NINE_KEY=57;
 public static final int ASTERIC_KEY=42;
 public static final int HASH_KEY=35;
 
  public static final int  CLEAR_KEY=-8; 
 
  
 public static final String MENU="MENU";
 public static final String PROFILE="PROFILE";
  public static final String PROFILE_NAME="Name";
  public static final String CONFERENCE_NUMBER="Number";
  public static final String CONFERENCE_CODE="Code";
  public static final String LEADER_PIN="Pin";
  public static final String NOTES="Notes";
 /**
  * These are boundaries into SMALL_LATTER. Digit key n reads substring(arr[n], arr[n+1]), so key 0
  * gives " 0", key 2 gives indices 32–36, "abc2", and key 7 gives 52–57, "pqrs7".
  */
 public static final int[] CHARACTER_POSITION_ARRAY=new int[]{0, 2, 32, 36, 40, 44, 48, 52, 57, 61, 66, 69, 74,76};
 public static final String SMALL_LATTER=" 0_$()\"'/&*@.?#-,:;%=+<>[]^`{!}1abc2def3ghi4jkl5mno6pqrs7tuv8wxyz9";
  
//Calculates String width
public static int getStringWidth(String str){
   // Measures with the default font, so results can differ from MyTextField.getStringWidth, which
   // uses the small monospace font.
   Font f = Font.getDefaultFont();
   return f.stringWidth(str);
}

	
}
