package app;

import javax.microedition.media.Player;

import obsatra.MyMidlet;

public class SoundHandler{
	
	/**
	 * Sound plays only when this value is 1. Any other value mutes playSound, but stopSound still
	 * works.
	 */
	public int isSound=1;
	
	public SoundHandler(MyMidlet midlet){
	}
	
	
	public void test(){
		System.out.println("Hi this is test");
	}

	/*
	 * This method plays sound, according to loop count specified
	 * @param loop, integer that specifies play Count = loop, loop==-1 means continuous play
	 */
	public void playSound(int loop,Player player){
		if (isSound == 1 ) {
			try {
	        	  // The player is stopped and rewound to time 0 before starting, so each call
	        	  // restarts the sound from the beginning.
	        	  player.stop ();
	        	  player.setMediaTime (0L);
	              // A loop value of -1 repeats forever. A loop value of 0 is not valid for
	              // setLoopCount, and the resulting exception is only printed.
	              player.setLoopCount (loop);
	              player.start ();

			}
	        catch (Exception e) {
	        	System.out.println("play ex ==> "+e);
			}
				
		}
	}
	

	/*
	 * This method stops player sound
	 */
	public void stopSound(Player player){

		try{
			player.stop();
		}
		catch (Exception e) {
			System.out.println("stop ex==> "+e);
		}

		
	}
	
	
}
