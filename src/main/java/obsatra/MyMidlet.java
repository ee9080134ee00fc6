/*
 * Starts and ends the game MIDlet. startApp copies the application descriptor properties into
 * ConfigValue, shows a loading canvas, decides ad mode from the persisted "CheckADD" key or from
 * an HTTP post response, and then builds the canvases. In ad mode, full-screen ads are shown at
 * start and at exit, and control comes back through the FullScreenAdsObserver callbacks
 * startMainApp and ExisMainApp.
 */
package obsatra;

import app.CPGameCanvas;
import app.ImageLoder;
import app.SoundHandler;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class MyMidlet extends MIDlet implements FullScreenAdsObserver
{
	public static Display display;
	public MainCanvas mainCanvas;
	
	public static MyMidlet midlet; 
	public SoundHandler sound;
	public CPGameCanvas canvas;
    
		private String privacyUrl ="http://store.ovi.com/publisher/Example%20Publisher";
		public static String pasString = "Yes";
		private String adCheckKey = "CheckADD";
		public static String isRFWP = "";
		private boolean adsShown=false;
		private GetFullScreenAdd fullScreenAd;
	
	public void startApp()
	{
		display = Display.getDisplay(this);
		// parseInt runs last, so a missing or non-numeric SMID leaves only SmIdint unset.
		try
		{
			 ConfigValue.appVersion = "Version " + getAppProperty("MIDlet-Version");
	            ConfigValue.appVendor = getAppProperty("MIDlet-Vendor");
	            ConfigValue.appName = getAppProperty("MIDlet-Name");
	            ConfigValue.smId = getAppProperty("SMID");
	            ConfigValue.OnOffPath=getAppProperty("STATS");
	            ConfigValue.iofFlag = getAppProperty("IOF");
	            ConfigValue.SmIdint = Integer.parseInt(ConfigValue.smId);
		}
		catch (Exception e)
		{
		}
		new CommanFunctions();
		MyMidlet.midlet = this;
		LoadingCanvas loadingCanvas  = new LoadingCanvas(this, true);
		display.setCurrent(loadingCanvas);
		// This instance is replaced in both branches below once isRFWP is settled; the MainCanvas
		// constructor reads isRFWP to decide whether to request banners.
		mainCanvas = new MainCanvas(this);
		  String response = "";
		 
		  try
		{
			// When IOF is "No", ad mode is forced and saved, so the Get below reads back "Yes".
			if (ConfigValue.iofFlag.equalsIgnoreCase("No")) {
				isRFWP = pasString;
				Configuration.Set(adCheckKey, pasString);
			}
			
			isRFWP = Configuration.Get(adCheckKey);
			
			// If ad mode has not yet been saved, the server's answer decides it; a "Yes" is
			// persisted, so later launches take the else branch without posting.
			if(!isRFWP.equalsIgnoreCase(pasString)){
			display.setCurrent(loadingCanvas);
			new ImageLoder();
			
			{
				
				try
				{
					response = HTTPPost.instanse().HttpByPost();

				}
				catch (Exception e)
				{
				}
				if (response == null) response = "";
				
				this.mainCanvas = new MainCanvas(this);
				this.sound = new SoundHandler(this);
				this.canvas = new CPGameCanvas( this);
				if(response.equalsIgnoreCase(MyMidlet.pasString)){
					adsShown=true;
					isRFWP = pasString;
					Configuration.Set(adCheckKey, pasString);
					showStartAd();
				   }
				else loadingCanvas.flag=true;
			}
			}
			else{
				new ImageLoder();
				this.sound = new SoundHandler(this);
			this.mainCanvas = new MainCanvas(this);
			this.canvas = new CPGameCanvas( this);
			showStartAd();
		}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	protected void destroyApp(boolean arg0)
	{
		notifyDestroyed();
	}

	protected void pauseApp()
	{
	}
	public void iOpenUrl(String url)
	{
		System.out.println("iOpenUrl "+url);
		// An empty URL or one not starting with "http" falls back to privacyUrl, so ad slots
		// without a URL still open a page.
		if (url.length() == 0 || !url.startsWith("http"))
		{
			url = privacyUrl;
		}
		try
		{
			System.out.println("iOpenUrl "+url);
			this.platformRequest(url);
		}
		catch (Exception e)
		{
		}
	}


	public void callMainCanvas()
	{
		display.setCurrent(mainCanvas);
	}
	public void callGameCanvas()
	{
		display.setCurrent(canvas);
	}
	public void callAnimationPage()
	{
	}

	public void midpStop()
	{
			// Outside ad mode the app closes at once; in ad mode an end ad is shown first, and its
			// observer callback finishes the exit.
			if(!isRFWP.equalsIgnoreCase(pasString))
			   this.destroyApp(true);
			else
			{
				fullScreenAd = new GetFullScreenAdd( this, ConfigValue.SmIdint, ConfigValue.OnOffPath, this);
				fullScreenAd.showAtEnd();
				}
	}
	
	
	private void showStartAd(){
		fullScreenAd = new GetFullScreenAdd( this, ConfigValue.SmIdint, ConfigValue.OnOffPath, this);
		fullScreenAd.showAtStart();
	}
	
	public void startMainApp(){
		 System.out.println("startMainApp");
		  // In ad mode, if no start ad was shown in this run, a loading canvas is shown instead of
		  // the menu.
		  if(isRFWP.equalsIgnoreCase(pasString) && !adsShown){
			    LoadingCanvas loading=new LoadingCanvas( this,true);
				display.setCurrent(loading);  
		  }
		  else
			  callMainCanvas();	  
	}
	
	public void ExisMainApp(){
		this.destroyApp(true);
	}
	
	public void constructorMainApp(){
	}

}
