/*
 * Runs one play session of a falling-paratrooper shooting game on a MIDP canvas, together with the
 * banner ads drawn above and below it. The constructor sizes the screen, loads images, fills its
 * arrays through resetGame and asks for ads. A java.util.Timer created in startTimer repeats a
 * RefreshTask every 100 ms, and gameTick is the per-frame step that moves and spawns objects, runs
 * collisions and repaints. paint draws by the screen value (0 intro or level complete, 1 play, 2
 * winner) and also changes state: it stops the timer, clears objects and sets keywork. Key and
 * pointer handlers only set flags and indexes that gameTick and paint read, so the object arrays,
 * flags and counters are shared across all of them.
 */
package app;

import com.sm.adslib.AdsObserver;
import com.sm.adslib.GetAds;

import java.io.IOException;
import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;

import obsatra.CommanFunctions;
import obsatra.ConfigValue;
import obsatra.MainCanvas;
import obsatra.MyMidlet;

/**
 * Receives banner ads through the AdsObserver callbacks and the name-entry form commands through
 * CommandListener.
 */
public class CPGameCanvas extends Canvas implements AdsObserver, CommandListener {

    MyMidlet midlet;
    /**
     * Null while stopped; startTimer only creates a timer when this is null, so pausing and
     * resuming never leaves two timers running.
     */
    private Timer timer;
    /**
     * Static, so every instance shares the size; the constructor overwrites both with the real
     * canvas size once full-screen mode is on.
     */
    public static int HH = Constants.CANVAS_HEIGHT;
    public static int WW = Constants.CANVAS_WIDTH;
    /**
     * Enemy paratroopers dropped by enma1, filled at trooperIndex; pObj2 holds friendly ones
     * dropped by enmyfriend at friendIndex.
     */
    public Paratrooper pObj[];
    public Projectile[] bullObj;
    /**
     * enma1 drops troopers and is recreated in gameTick whenever null; enma fires shots from level
     * 3 and enmyfriend drops friendly troopers from level 5.
     */
    public Helicopter enma1;
    public Helicopter enma;
    public Helicopter enmyfriend;
    /**
     * Enemy shots fired by enma, one per slot; enemyBulletIndex cycles 0..5 over the six slots.
     */
    public Obstacle[] enmObj;
    public Paratrooper pObj2[];
    /**
     * Counts ticks; once it passes 40 the winner image blinks on even values.
     */
    private int winFrame = 0;
    private int trooperInterval;
    /**
     * Modulo divisors for advancing the shot and friendly-trooper slots; they stay very large
     * until setLevel lowers them.
     */
    private int enemyBulletInterval;
    private int friendInterval;
    private int trooperSlots = 10;
    private int enemyOneY = 10;
    private int enemyTwoY = 20;
    private int friendY = 30;
    /**
     * Damage values passed to new troopers and shots; a friendly trooper hit by a tank bullet
     * takes its damage off tank health.
     */
    private int trooperDamage = 1;
    private int friendDamage = 2;
    private int enemyBulletDamage = 2;
    public boolean moveright;
    public boolean moveleft;
    public boolean fireBullet;
    /**
     * GAMEOVER is set when lives run out; keywork gates movement and level start; isLevComp holds
     * the level-complete screen after hitCount is zeroed.
     */
    public boolean islevelcomplete = false;
    public boolean GAMEOVER;
    public boolean keywork = true, isLevComp = false, GAMECOMPLETE;
    /**
     * gameTick does no game work while this is false; OK, * and taps set it to true.
     */
    public boolean Showmsg;
    public int bulletY, bulletX;
    /**
     * Zero means a shot may be fired; a shot sets 1, and cooldownReady counts it up and back to 0.
     */
    private int shotCooldown = 0;
    private int enemyBulletIndex;
    private int trooperIndex;
    private int bulletIndex;
    private int friendIndex;
    /**
     * The arrays are sized from these once in the constructor, and every loop runs to these
     * bounds, so they must not grow past the allocated lengths; resetGame writes the same values
     * back.
     */
    public int BulletOfEnamies = 6;
    public int MaxNumOfP_suite = 20;
    public int MaxnumOf_FP_suite = 10;
    public int MAXBULLET = 8;
    public CollisionChecker collObj;
    /**
     * Holds the explosion state: active, mode (frame set), timer (frame) and counter (tick
     * parity).
     */
    public StateHolder blastObj;
    int blastX = 0;
    int blastY = 0;
    /**
     * 0 while running and 1 while paused; paint uses it to pick the pause or resume icon.
     */
    private int pauseState = 0;
    public MyTextField firstName;
    /**
     * When 1, keyPressed sends every key except the right soft key to firstName; textArr holds
     * that field's x, y, width and height.
     */
    public int textyes = 0;
    public int textArr[] = new int[4];
    public int scr;
    private int enemyBulletTick = 0;
    private int trooperTick;
    private int friendTick;
    public TankHud tankObj;
    public TextWriter text;
    /**
     * Lives left; a life is lost each time tank health reaches zero, and the game ends at zero.
     */
    int lives;
    /**
     * Cycles 1..29 while the intro text is shown; any positive value keeps levelBlink drawing.
     */
    private int levelBlinkTimer;
    private int level = 0;
    private int levelTarget = 20;
    /**
     * Indexed by the current level on the level-complete screen, so entry n is the target of level
     * n + 1; ten entries cover levels 0..9.
     */
    private int[] targetCounts={20,30,30,30,30,40,40,40,40,50};
    public int screen = 0;
    /**
     * Clip height for the intro text; levelBlink grows it by 3 per paint until it reaches HH.
     */
    private int textY = 10;
    private String welcomeText = "WelCome to Cannon Peak Your target to kill all troopers and  missiles. press * / Ok Key / Click here to play. All The Best!";
    /**
     * welcomeText wrapped to WW - 30 pixels with the small monospace font.
     */
    private String[] textRows;
    /**
     * Set by UP and DOWN; OK then opens the URL of the selected banner, and LEFT or RIGHT clear
     * both.
     */
    private boolean topAdSelected;
    private boolean bottomAdSelected;
    /**
     * Height reserved at the top for the banner; the score bar and the heart row are drawn below
     * it.
     */
    private int topAddHeight = 0;
    private int lineHeight;
    private Image backImage, pauseImage, resumeImage;
    private TextWriter textWriter;
    public static Image topAdd;
    public static Image bottomAdd;
    public static Image messageBox;
    /**
     * Lifts the touch keypad above the bottom banner; it stays 0 on screens 128 pixels wide or
     * narrower.
     */
    private int adOffset = 0;
    public static String topAddURL = "";
    public static String bottomAddURL = "";
    private Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    /**
     * Only slots 2 (left) and 3 (right) are loaded and drawn.
     */
    public static Image keyPad[] = new Image[5];
    private int keyPadSize;
    private Command okCommand, cancelCommand;
    private TextField nameField;
    public GetAds getAds = null;
    /**
     * Odd values send the next ad to the top banner and even values to the bottom one.
     */
    private int adsToggle = 1;
    /**
     * Inset last passed to drawBottom, kept so pointerPressed tests the same rectangle that was
     * drawn.
     */
    private static int adInset;
    /**
     * Y just below the score bar, refreshed on each drawScore.
     */
    public static int heliCopY = 0;

    /**
     * Leaves arrays, images and helper objects null; only the field initializers run.
     */
    public CPGameCanvas() {
    }

    /**
     * Order matters: the size is read after full-screen mode, textRows needs WW, and the arrays,
     * tankObj and collObj must exist before resetGame because it clears the arrays and sets score
     * and health.
     */
    public CPGameCanvas(MyMidlet midlet) {
        this.midlet = midlet;
        setFullScreenMode(true);
        WW = getWidth();
        HH = getHeight();
        textY = HH;
        // Passes this canvas as the observer, so loaded banners arrive through adsReceived.
        getAds = new GetAds(MyMidlet.midlet, ConfigValue.SmIdint, WW, HH, ConfigValue.OnOffPath, this);
        this.textRows = CommanFunctions.getTextRows(welcomeText, font, WW - 30);
        lineHeight = font.getHeight() + 2;
        bullObj = new Projectile[MAXBULLET];
        tankObj = new TankHud();
        collObj = new CollisionChecker(this);
        enma1 = new Helicopter(2, enemyTwoY, 5);
        pObj = new Paratrooper[MaxNumOfP_suite];
        pObj2 = new Paratrooper[MaxnumOf_FP_suite];
        enmObj = new Obstacle[BulletOfEnamies];
        // Built while blastX and blastY are still 0; the blast position is later kept in blastX
        // and blastY, not in this object.
        blastObj = new StateHolder(blastX, blastY);
        // textArr still holds its initial zeros here; resetGame sets 50, 140, 80 and 25
        // afterwards.
        firstName = new MyTextField("", textArr[0], textArr[1], textArr[2], textArr[3]);
        textWriter = new TextWriter();
        // All image loads share one try, so a failed load skips the rest and leaves those images
        // null without notice.
        try {
            backImage = Image.createImage("/templateRes/back.png");
            pauseImage = Image.createImage("/templateRes/pause.png");
            resumeImage = Image.createImage("/templateRes/resume.png");
            // On screens 128 pixels wide or narrower the back icon is scaled to height 30.
            if (WW <= 128) {
                backImage = obsatra.Constants.scale(backImage, backImage.getWidth(), 30);
            }
            keyPad[2] = Image.createImage("/keypad/left.png");
            keyPad[3] = Image.createImage("/keypad/right.png");
            keyPadSize = 40;
            // Keypad icons are 40 pixels, or 22 on screens 320 pixels tall or shorter; the touch
            // hit tests use the same size.
            if (HH <= 320) {
                keyPadSize = 22;
            }
            keyPad[2] = CommanFunctions.scale(keyPad[2], keyPadSize, keyPadSize);
            keyPad[3] = CommanFunctions.scale(keyPad[3], keyPadSize, keyPadSize);
        } catch (IOException ex) {
        }
        // Placeholder banners only on screens wider than 128 pixels; h comes from
        // getPercentage(HH, 10) capped at 40, so a result of 64 gives h 40, topAddHeight 42 and
        // adOffset 42.
        if (WW > 128) {
            try {
                int h = obsatra.Constants.getPercentage(HH, 10);
                if (h > 40) {
                    h = 40;
                }
                topAdd = Image.createImage("/templateRes/topadd.png");
                topAdd = obsatra.Constants.scale(topAdd, WW - 40, h);
                topAddHeight = h + 2;
                adOffset = h + 2;
                bottomAdd = Image.createImage("/templateRes/bottamad.png");
                bottomAdd = obsatra.Constants.scale(bottomAdd, WW - 40, h);
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        fireBullet = false;
        // With level 0 setLevel matches no case, and no timer is started here; the first
        // startTimer runs from nextLevel or from a resume.
        setLevel(level);
        resetGame();
        startAds();
        new Thread(new PeriodicRefresher(this)).start();
    }

    // GetTopAds and Bottom ads::::::::START
    private void startAds() {
        // Picks between the ad library's own background loader and a BannerAdLoader thread.
        if (MyMidlet.isRFWP.equalsIgnoreCase(MyMidlet.pasString)) {
            getAds.getAdsBannerInThread(false);
        } else {
            new Thread(new BannerAdLoader(this)).start();
        }
    }

    /**
     * Expects element 0 to be an Image and element 1 its URL String; a wrong type throws and the
     * catch drops the update. adsToggle grows even when vec is null or short, so the next call
     * fills the other banner. For example, toggle 1 fills the top banner and toggle 2 the bottom
     * one.
     */
    public void adsReceived(Vector vec) {
        try {
            System.out.println("adsReceived " + vec);
            if (vec != null && vec.size() >= 2) {
                if (adsToggle % 2 != 0) {
                    topAdd = (Image) vec.elementAt(0);
                    // A new top image moves the score bar through topAddHeight, but adOffset keeps
                    // its first value.
                    topAddHeight = topAdd.getHeight() + 2;
                    topAddURL = (String) vec.elementAt(1);
                    System.out.println("topAddURL recive " + topAddURL);
                } else {
                    bottomAdd = (Image) vec.elementAt(0);
                    bottomAddURL = (String) vec.elementAt(1);
                    System.out.println("bottomAddURL recive " + bottomAddURL);
                }
            }
            // Repaints at once so the new banner shows without waiting for a tick.
            this.myPaint();
            adsToggle++;
        } catch (Exception e) {
        }
    }

    /**
     * Errors are ignored; the banners keep whatever images they had.
     */
    public void adsReceivedError(int error) {
    }
// GetTopAds and Bottom ads::::::::END

    private void resetGame() {
        // trooperInterval is a modulo divisor in gameTick, so it must be non-zero before the timer
        // runs. nextLevel sets it through setLevel before startTimer.
        trooperInterval = 0;
        enemyBulletInterval = 10000 * 1000;
        friendInterval = 10000 * 1000;
        levelBlinkTimer = 1;
        trooperSlots = 10;
        enemyOneY = 20;
        enemyTwoY = 50;
        friendY = 60;
        shotCooldown = 0;
        enemyBulletIndex = 0;
        trooperIndex = 0;
        friendIndex = 0;
        bulletIndex = 0;
        BulletOfEnamies = 6;
        MaxNumOfP_suite = 20;
        MaxnumOf_FP_suite = 10;
        MAXBULLET = 8;
        blastX = 0;
        blastY = 0;
        pauseState = 0;
        textyes = 0;
        enemyBulletTick = 0;
        trooperTick = 0;
        friendTick = 0;
        lives = 3;
        level = 0;
        levelTarget = 20;
        screen = 0;
        textArr[0] = 50;
        textArr[1] = 140;
        textArr[2] = 80;
        textArr[3] = 25;
        GAMEOVER = false;
        keywork = true;
        // hitCount is static on Paratrooper and drives level completion, so it must be zeroed with
        // the score.
        collObj.score = 0;
        Paratrooper.hitCount = 0;
        tankObj.health = 15;
        enma = enmyfriend = null;
        // NullObject never reads its Graphics argument, so null is fine.
        NullObject(null);
    }

    /**
     * Gives package-level static access to private state and to startAds.
     */
    static void setTopAddHeight(CPGameCanvas canvas, int height) {
        canvas.topAddHeight = height;
    }

    static void triggerAds(CPGameCanvas canvas) {
        canvas.startAds();
    }

    /**
     * MIDP calls this when the canvas leaves the screen; the timer stops and the resume icon
     * shows, but unlike the soft-key pause keywork stays true.
     */
    public void hideNotify() {
        stopTimer();
        pauseState = 1;
    }

    /**
     * Besides drawing, this changes state: the level-complete branch zeroes hitCount, clears
     * objects and stops the timer; the game-over branch stops the timer and clears keywork;
     * drawScore copies the score into scr; levelBlink advances textY. These transitions happen
     * only when a paint runs.
     */
    protected void paint(Graphics g) {
        drawBackground(g);
        if (screen == 0) {
            // The screen waits until the blast ends; after hitCount is zeroed below
            // isLevelComplete returns false, so isLevComp alone keeps this screen up until the
            // next level starts.
            if ((isLevelComplete() && !blastObj.active) || isLevComp) {
                g.drawImage(ImageLoder.menuItem[2], 5, 5, Graphics.TOP | Graphics.LEFT);
                g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                g.setColor(255, 255, 255);
                textWriter.paint(g, "Level Complete ", WW / 2, HH / 2 - 40, TextWriter.HCENTER, TextWriter.VCENTER);
                textWriter.paint(g, "Press * for", WW / 2, HH / 2 - 25, TextWriter.HCENTER, TextWriter.VCENTER);
                textWriter.paint(g, "Next Level : " + (level + 1), WW / 2, HH / 2 - 10, TextWriter.HCENTER, TextWriter.VCENTER);
                // With level 1 done this shows targetCounts[1], 30, the same target that
                // setLevel(2) sets; after level 9 it shows 50, matching level 10.
                textWriter.paint(g, "Target is : " + targetCounts[level] + " Troopers ", WW / 2, HH / 2 + 5, TextWriter.HCENTER, TextWriter.VCENTER);
                Paratrooper.hitCount = 0;
                // Only troopers and enemy shots are cleared; helicopters and tank bullets stay.
                NullObject(g);
                stopTimer();
            } else {
                g.drawImage(ImageLoder.menuItem[9], 0, 0, Graphics.TOP | Graphics.LEFT);
                g.drawImage(ImageLoder.menuItem[2], 5, 0, Graphics.TOP | Graphics.LEFT);
                levelBlink(g);
            }
        } else if (screen == 1) {
            if (tankObj != null) {
                tankObj.draw(g);
            }
            if (enma != null) {
                enma.paint(g);
            }
            if (enma1 != null) {
                enma1.paint(g);
            }
            if (enmyfriend != null) {
                enmyfriend.paint(g);
            }
            for (int i = 0; i < BulletOfEnamies; i++) {
                if (enmObj[i] != null) {
                    g.drawImage(ImageLoder.EnmiesBullet[enmObj[i].side], enmObj[i].x, enmObj[i].y, Graphics.TOP | Graphics.LEFT);
                }
            }
            // Bullets are freed here once they pass the bottom or right edge; ones at negative
            // coordinates stay until shoot reuses their slot.
            for (int i = 0; i < MAXBULLET; i++) {
                if (bullObj[i] != null) {
                    g.drawImage(ImageLoder.TankItem[0], bullObj[i].x, bullObj[i].y, Graphics.TOP | Graphics.LEFT);
                }
                if (bullObj[i] != null)
                {
                    if (bullObj[i].y >= HH || bullObj[i].x >= WW) {
                        bullObj[i] = null;
                    }
                }
            }
            // Drawing the tank again after the bullets puts it on top of them.
            if (tankObj != null) {
                tankObj.draw(g);
            }
            for (int i = 0; i < MaxNumOfP_suite; i++) {
                if (pObj[i] != null) {
                    pObj[i].draw(g);
                }
            }
            for (int i = 0; i < MaxnumOf_FP_suite; i++) {
                if (pObj2[i] != null) {
                    pObj2[i].draw(g);
                }
            }
            if (blastObj.active) {
                // The blast type selects the frame set of the explosion
                try {
                    // gameTick keeps timer at 0..2, so mode 1 uses frames 0-2, mode 2 frames 3-5,
                    // mode 3 frames 6-8, mode 5 frames 9-11 and mode 4 always frame 1; the catch
                    // hides a missing frame.
                    if (blastObj.mode == 1) {
                        g.drawImage(ImageLoder.BlastItem[blastObj.timer], blastX, blastY, Graphics.HCENTER | Graphics.VCENTER);
                    }
                    if (blastObj.mode == 2) {
                        g.drawImage(ImageLoder.BlastItem[blastObj.timer + 3], blastX, blastY, Graphics.HCENTER | Graphics.VCENTER);
                    }
                    if (blastObj.mode == 3) {
                        g.drawImage(ImageLoder.BlastItem[blastObj.timer + 6], blastX, blastY, Graphics.HCENTER | Graphics.VCENTER);
                    }
                    if (blastObj.mode == 4) {
                        g.drawImage(ImageLoder.BlastItem[1], blastX, blastY, Graphics.HCENTER | Graphics.VCENTER);
                    }
                    if (blastObj.mode == 5) {
                        g.drawImage(ImageLoder.BlastItem[blastObj.timer + 9], blastX, blastY, Graphics.HCENTER | Graphics.VCENTER);
                    }
                } catch (Exception e) {
                }
            }
            g.setColor(255, 255, 255);
            g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL));
            this.drawScore(g);
            // The overlay appears only after the final blast ends; keywork becomes false, but OK
            // or a tap still reaches enterName through GAMEOVER.
            if (GAMEOVER && (!blastObj.active)) {
                g.drawImage(ImageLoder.menuItem[2], 5, 5, Graphics.TOP | Graphics.LEFT);
                g.drawImage(ImageLoder.GameItem[0], WW / 2 + 5, HH / 2 - 85, Graphics.TOP | Graphics.HCENTER);
                g.setColor(16777215);
                g.drawString("Press Ok / Click here", WW / 2, HH / 2, Graphics.TOP | Graphics.HCENTER);
                g.drawString("To enter score", WW / 2, HH / 2 + lineHeight, Graphics.TOP | Graphics.HCENTER);
                this.stopTimer();
                keywork = false;
            }
        } else if (screen == 2) {
            g.drawImage(ImageLoder.menuItem[2], 5, 5, Graphics.TOP | Graphics.LEFT);
            winner(g);
            keywork = false;
        }
        // Banners are drawn after the game, so they cover anything beneath them.
        drawTopAdd(g);
        drawBottom(g, 0);

        // Touch controls are drawn only when MainCanvas.isTouchEnable is set; the arrows sit
        // adOffset above the bottom edge, back at the bottom right and pause or resume at the
        // bottom left.
        if (MainCanvas.isTouchEnable) {
            try {
                g.drawImage(keyPad[2], 0, HH - adOffset, Graphics.LEFT | Graphics.BOTTOM);
                g.drawImage(keyPad[3], WW, HH - adOffset, Graphics.RIGHT | Graphics.BOTTOM);
            } catch (Exception e) {
            }
            g.drawImage(backImage, WW, HH, Graphics.RIGHT | Graphics.BOTTOM);
            if (pauseState == 0) {
                g.drawImage(pauseImage, 0, HH, Graphics.LEFT | Graphics.BOTTOM);
            } else if (pauseState == 1) {
                g.drawImage(resumeImage, 0, HH, Graphics.LEFT | Graphics.BOTTOM);
            }
        }
    }

    /**
     * The highlight band is the image height plus 5 and is drawn before the image so it shows as a
     * frame.
     */
    private void drawTopAdd(Graphics g) {
        if (topAdd != null) {
            if (topAdSelected) {
                g.setColor(obsatra.Constants.selectedAdsColorCode);
                g.fillRect(0, 0, WW, topAdd.getHeight() + 5);
            }
            g.drawImage(topAdd, WW / 2, 1, Graphics.TOP | Graphics.HCENTER);
        }
    }

    /**
     * y is the inset from the bottom edge; paint passes 0, and the value is stored in adInset for
     * pointerPressed.
     */
    public void drawBottom(Graphics g, int y) {
        adInset = y;
        if (bottomAdd != null) {
            if (bottomAdSelected) {
                g.setColor(150, 200, 0);
                g.fillRect(0, HH - (bottomAdd.getHeight() + y + 2), WW, bottomAdd.getHeight() + 4);
            }
            g.drawImage(bottomAdd, WW / 2, HH - y, Graphics.HCENTER | Graphics.BOTTOM);
        }
    }

    /**
     * Clears each slot of the trooper, friendly-trooper and enemy-shot arrays up to their size
     * fields.
     */
    public void NullObject(Graphics g) {
        for (int i = 0; i < MaxNumOfP_suite; i++) {
            pObj[i] = null;
        }
        for (int i = 0; i < MaxnumOf_FP_suite; i++) {
            pObj2[i] = null;
        }
        for (int i = 0; i < BulletOfEnamies; i++) {
            enmObj[i] = null;
        }
    }

    /**
     * For example, winFrame 42 shows the image and 43 hides it, which makes it blink on each tick.
     */
    public void winner(Graphics g) {
        if (winFrame > 40) {
            if (winFrame % 2 == 0) {
                g.drawImage(ImageLoder.GameItem[7], WW / 2, HH / 2, Graphics.HCENTER | Graphics.VCENTER);
                keywork = false;
            }
        }
    }

    /**
     * Rows are drawn from y 60, 13 pixels apart, inside a clip from y 40 of height textY; the clip
     * is then reset to the whole screen for later drawing.
     */
    public void levelBlink(Graphics g) {
        if (levelBlinkTimer > 0) {
            g.setColor(255, 255, 255);
            g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL));
            g.setClip(0, 40, WW, textY);
            for (int i = 0; i < textRows.length; i++) {
                g.drawString(textRows[i], WW / 2, 60 + i * 13, Graphics.TOP | Graphics.HCENTER);
            }
            if (textY < HH) {
                textY += 3;
            }
            g.setClip(0, 0, WW, HH);
            levelBlinkTimer++;
            if (levelBlinkTimer == 30) {
                levelBlinkTimer = 1;
            }
        }
    }

    /**
     * The white bar sits directly under the top banner with lives on the left, the score in the
     * middle and the level on the right; the hearts go on the line below it.
     */
    private void drawScore(Graphics g) {
        g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        int heartsX = CommanFunctions.getPercentage(WW, 33);
        int healthBarYOfset = topAddHeight + lineHeight + 2;
        // One heart per health point is drawn from one third of the screen width, on the line
        // under the score bar.
        for (int i = 0; i < tankObj.health; i++) {
            g.drawImage(ImageLoder.menuItem[5], heartsX + i * ImageLoder.menuItem[5].getWidth(), healthBarYOfset, Graphics.TOP | Graphics.LEFT);
        }

        g.setColor(0xffffff);
        g.fillRect(0, topAddHeight, WW, lineHeight);
        g.setColor(0x000000);
        g.drawString("L " + lives, 0, topAddHeight + 1, 0);
        g.drawString("Lev " + level, WW, topAddHeight + 1, Graphics.TOP | Graphics.RIGHT);
        // scr is the value commandAction saves as the high score, so it holds the last painted
        // score.
        scr = collObj.score;
        g.drawString("S " + scr, WW / 2, topAddHeight + 1, Graphics.TOP | Graphics.HCENTER);

        heliCopY = topAddHeight + lineHeight;
    }

    private boolean isLevelComplete() {
        // Completion needs as many hits as the target. At level 10 or above this switches to
        // the winner screen and returns false.
        if (Paratrooper.hitCount >= levelTarget) {
            // At level 10 or above screen becomes 2 and isLevComp stays false.
            if (level < 10) {
                screen = 0;
                isLevComp = true;
                return true;
            } else {
                screen = 2;
            }
        }
        return false;
    }

    /**
     * Each case sets the kill target and trooper interval; shots speed up from level 3 and
     * friendly troopers from level 6. Values a case does not set keep what resetGame or an earlier
     * level left, and levels above 10 match nothing.
     */
    private void setLevel(int level2) {
        if (level2 == 1) {
            levelTarget = 20;
            trooperInterval = 20;
            System.out.println(" hello je kaha gaye app");
        }
        if (level2 == 2) {
            levelTarget = 30;
            trooperInterval = 17;
            System.out.println(" hello je kaha gaye app level 2");
        }
        if (level2 == 3) {
            levelTarget = 30;
            trooperInterval = 20;
            enemyBulletInterval = 10000;
            System.out.println(" hello je kaha gaye app level 3");
        }
        if (level2 == 4) {
            levelTarget = 30;
            trooperInterval = 17;
            enemyBulletInterval = 10000;
        }
        if (level2 == 5) {
            levelTarget = 30;
            trooperInterval = 13;
            enemyBulletInterval = 1000;
        }
        if (level2 == 6) {
            levelTarget = 40;
            trooperInterval = 15;
            enemyBulletInterval = 1000;
            friendInterval = 10000;
        }
        if (level2 == 7) {
            levelTarget = 40;
            trooperInterval = 12;
            enemyBulletInterval = 1000;
            friendInterval = 10000;
        }
        if (level2 == 8) {
            levelTarget = 40;
            trooperInterval = 9;
            enemyBulletInterval = 100;
            friendInterval = 10000;
        }
        if (level2 == 9) {
            levelTarget = 40;
            trooperInterval = 5;
            enemyBulletInterval = 100;
            friendInterval = 10000;
        }
        if (level2 == 10) {
            levelTarget = 50;
            trooperInterval = 5;
            enemyBulletInterval = 50;
            friendInterval = 1000;
        }
    }

    /**
     * Right after resetGame the first call gives level 1, target 20 and trooper interval 20 before
     * the timer starts.
     */
    private void nextLevel() {
        level++;
        setLevel(level);
        startTimer();
    }

    public void drawBackground(Graphics g) {
        g.drawImage(ImageLoder.menuItem[9], 0, 0, Graphics.TOP | Graphics.LEFT);
    }

    /**
     * Sets textyes so keys go to firstName; once the field reports isAdd it returns to the main
     * canvas, and the score is zeroed only when a name was typed.
     */
    public void enterHScore(Graphics g) {
        System.out.println("print HIghe score");
        textyes = 1;
        g.setColor(0, 255, 0);
        g.drawImage(ImageLoder.GameItem[1], WW / 2 + 5, HH / 2, Graphics.HCENTER | Graphics.VCENTER);
        g.setColor(255, 255, 255);
        g.fillRoundRect(50, 140, 90, 25, 12, 12);
        g.setColor(85, 24, 55);
        firstName.paint(g);

        if (firstName.isAdd) {
            if (firstName.name.length() <= 0) {
                midlet.callMainCanvas();
                return;
            }
            firstName.isAdd = false;
            this.collObj.score = 0;

            midlet.callMainCanvas();
        }
    }

    /**
     * Writes into the ring slot bulletIndex only if it is empty or its bullet has left a fixed 240
     * by 320 area; the index advances either way, wrapping from MAXBULLET - 1 (7) to 0.
     */
    private void shoot() {
        if (tankObj != null) {
            if (bullObj[bulletIndex] == null) {
                // gunVisible lasts until the end of the next tick, where gameTick clears it.
                tankObj.gunVisible = true;
                bullObj[bulletIndex] = new Projectile(tankObj.level, tankObj.headX - 2,
                        tankObj.headY);
            } else if (bullObj[bulletIndex].x < 0 || bullObj[bulletIndex].y < 0 || bullObj[bulletIndex].x > 240 || bullObj[bulletIndex].y > 320) {
                tankObj.gunVisible = true;
                bullObj[bulletIndex] = new Projectile(tankObj.level, tankObj.headX - 2,
                        tankObj.headY);
            }
            bulletIndex++;
            if (bulletIndex > MAXBULLET - 1) {
                bulletIndex = 0;
            }
        }
    }

    /**
     * Fires only while enma lies fully inside the screen horizontally and only into an empty or
     * out-of-area slot; gameTick moves enemyBulletIndex.
     */
    private void spawnEnemyBullet() {
        if (enma != null && enma.x > 0 + enma.hitWidth / 2 && enma.x < WW - enma.hitWidth / 2) {
            if (enmObj[enemyBulletIndex] == null) {
                enmObj[enemyBulletIndex] = new Obstacle(1, enma.x, enma.y + 10, enemyBulletDamage);
            } else if (enmObj[enemyBulletIndex].x < 0 || enmObj[enemyBulletIndex].y < 0 || enmObj[enemyBulletIndex].x > 240 || enmObj[enemyBulletIndex].y > 320) {
                enmObj[enemyBulletIndex] = new Obstacle(1, enma.x, enma.y + 10, enemyBulletDamage);
            }
        }
    }

    /**
     * Replaces the canvas with a form whose OK and Cancel come back to commandAction.
     */
    public void enterName() {
        System.out.println("come in Enter Name");
        Form popup = new Form("");
        nameField = new TextField("Enter Name: ", "", 25, TextField.ANY);
        okCommand = new Command("Ok", Command.OK, 2);
        cancelCommand = new Command("Cancel", Command.CANCEL, 2);
        popup.append(nameField);
        popup.addCommand(okCommand);
        popup.addCommand(cancelCommand);
        popup.setCommandListener(this);
        MyMidlet.display.setCurrent(popup);
    }

    /**
     * OK saves scr under the typed name, or "***" when empty; any command, Cancel included, then
     * resets the game and returns to the main canvas.
     */
    public void commandAction(Command c, Displayable d) {
        if (c == okCommand) {
            String name = nameField.getString();
            if (name.length() == 0) {
                name = "***";
            }
            midlet.mainCanvas.addScore(scr, name);
        }
        resetGame();
        midlet.callMainCanvas();
    }

    /**
     * After a shot sets 1, three calls move it 2, 3, 4 then back to 0 while returning false, and
     * the fourth call returns true; gameTick and input both call it, so each call counts.
     */
    private boolean cooldownReady() {
        if (shotCooldown != 0) {
            ++shotCooldown;
            if (shotCooldown > 3) {
                shotCooldown = 0;
            }
            return false;
        }
        return true;
    }

    /**
     * serviceRepaints blocks until the pending paint finishes, so paint's state changes are done
     * when this returns.
     */
    public void myPaint() {
        repaint();
        serviceRepaints();
    }

    /**
     * Clears the movement flags so gameTick stops moving the tank; keys 4 and 6 act like left and
     * right.
     */
    protected void keyReleased(int key) {
        switch (key) {
            case Constants.RIGHT_KEY:
            case Constants.SIX_KEY:
                this.moveright = false;
                break;
            case Constants.LEFT_KEY:
            case Constants.FOUR_KEY:
                this.moveleft = false;
                break;
        }
    }

    /**
     * While the name field is active, every key except the right soft key goes to the field, and
     * that key leaves without saving.
     */
    protected void keyPressed(int key) {
        if (textyes == 1) {
            if (key != Constants.RIGHT_SOFT_KEY) {
                firstName.keyPressed(key);
            } else {
                midlet.callMainCanvas();
                Showmsg = false;
            }
        } else {
            switch (key) {
                // UP and DOWN pick a banner for OK to open; they do not move the tank.
                case Constants.UP_KEY:
                    topAdSelected = true;
                    bottomAdSelected = false;
                    break;
                case Constants.DOWN_KEY:
                    topAdSelected = false;
                    bottomAdSelected = true;
                    break;
                case Constants.LEFT_KEY:
                case Constants.FOUR_KEY:
                    topAdSelected = false;
                    bottomAdSelected = false;
                    // Movement is allowed only during play, with keys enabled and no
                    // level-complete screen up.
                    if (keywork && !isLevComp && screen != 0) {
                        this.moveleft = true;
                    }
                    break;
                case Constants.RIGHT_KEY:
                case Constants.SIX_KEY:                    
                    topAdSelected = false;
                    bottomAdSelected = false;
                    if (keywork && !isLevComp && screen != 0) {
                        this.moveright = true;
                    }
                    break;
                // Opens a selected banner URL and still goes on: during play it fires if the
                // cooldown allows; on screen 0 it starts the next level.
                case Constants.OK_KEY:
                case Constants.FIVE_KEY:
                    if (topAdSelected) {
                        midlet.iOpenUrl(topAddURL);
                    } else if (bottomAdSelected) {
                        midlet.iOpenUrl(bottomAddURL);
                    }
                    if (screen != 0) {
                        if (this.cooldownReady()) {
                            this.shoot();
                            this.shotCooldown = 1;
                        }
                    } else {
                        Showmsg = true;
                        // isLevelComplete runs first and may switch screen; on screen 0 the test
                        // comes down to keywork, so a paused game cannot start a level.
                        if ((isLevelComplete() || screen == 0) && keywork) {
                            screen = 1;
                            isLevComp = false;
                            nextLevel();
                        }
                    }
                    // After game over OK opens the name form, whatever keywork is.
                    if (GAMEOVER) {
                        enterName();
                    }
                    break;
                // Pausing stops the timer and clears keywork so movement and level start are
                // blocked; a second press restarts both.
                case Constants.LEFT_SOFT_KEY:
                    if (screen != 0) {
                        if (pauseState == 0) {
                            this.stopTimer();
                            pauseState = 1;
                            keywork = false;
                        } else if (pauseState == 1) {
                            this.startTimer();
                            pauseState = 0;
                            keywork = true;
                        }
                    }
                    break;
                // The main canvas is shown first and the game reset after it.
                case Constants.RIGHT_SOFT_KEY:
                    midlet.callMainCanvas();
                    this.resetGame();
                    break;
                // On the intro or level-complete screen this starts the next level; during play it
                // acts only once hitCount reaches the target.
                case Constants.ASTERIC_KEY:
                    Showmsg = true;
                    if ((isLevelComplete() || screen == 0) && keywork) {
                        screen = 1;
                        isLevComp = false;
                        nextLevel();
                    }
                    break;
            }
        }
        this.myPaint();
    }

    /**
     * Lifting a finger from an arrow pad stops movement. The left pad is x 0..keyPadSize and y
     * HH-keyPadSize-adOffset..HH-adOffset, exclusive; for example HH 160, keyPadSize 22 and
     * adOffset 0 give y 139..159.
     */
    protected void pointerReleased(int px, int py) {
        if (screen == 1) {
            if ((px > (0) && py > (HH - (keyPadSize + adOffset))) && ((px < (keyPadSize) && py < (HH - (adOffset))))) {
                this.keyReleased(Constants.LEFT_KEY);
            } else if (px > (WW - keyPadSize) && py > (HH - (keyPadSize + adOffset)) && px < WW && py < (HH - (adOffset))) {
                this.keyReleased(Constants.RIGHT_KEY);
            }
        }
    }

    /**
     * Hit tests go in order: top banner, pause icon, back icon, bottom banner, then game input;
     * the first match returns. The pause area uses pauseImage's size even while the resume icon is
     * shown.
     */
    protected void pointerPressed(int px, int py) {
        if (topAdd != null && (py > 1) && (py < topAdd.getHeight())
                && (px > WW / 2 - topAdd.getWidth() / 2) && (px < WW / 2 + topAdd.getWidth() / 2)) {
            midlet.iOpenUrl(topAddURL);
            return;
        }
        if (px < pauseImage.getWidth() && py > HH - pauseImage.getHeight()) {
            keyPressed(Constants.LEFT_SOFT_KEY);
            return;
        }
        if (px > WW - backImage.getWidth() && py > HH - backImage.getHeight()) {
            keyPressed(Constants.RIGHT_SOFT_KEY);
            return;
        }
        if (bottomAdd != null && (py > HH - (bottomAdd.getHeight() + adInset)) && (py < HH - adInset) && px < WW - backImage.getWidth()) {
            midlet.iOpenUrl(bottomAddURL);
            return;
        }

        // isLevelComplete is also called in the log line, which can set isLevComp and screen
        // before the real test.
        Showmsg = true;
        System.out.println("screen " + screen);
        System.out.println("keywork " + keywork);
        System.out.println("LevelComplet " + isLevelComplete());
        // On screen 0 any other tap starts the next level when keys are enabled.
        if ((isLevelComplete() || screen == 0) && keywork) {
            screen = 1;
            isLevComp = false;
            nextLevel();
        } else {
            if (screen == 1) {
                // An arrow pad tap moves and also fires, subject to the cooldown, then returns;
                // keyPressed has already repainted.
                if ((px > (0) && py > (HH - (keyPadSize + adOffset))) && ((px < (keyPadSize) && py < (HH - (adOffset))))) {
                    keyPressed(Constants.LEFT_KEY);
                    if (this.cooldownReady()) {
                        this.shoot();
                        this.shotCooldown = 1;
                    }
                    return;
                } else if (px > (WW - keyPadSize) && py > (HH - (keyPadSize + adOffset)) && px < WW && py < (HH - (adOffset))) {
                    keyPressed(Constants.RIGHT_KEY);
                    if (this.cooldownReady()) {
                        this.shoot();
                        this.shotCooldown = 1;
                    }
                    return;
                }
            }
        }
        // Any other tap during play fires.
        if (screen != 0) {
            if (this.cooldownReady()) {
                this.shoot();
                this.shotCooldown = 1;
            }
        }

        if (GAMEOVER) {
            enterName();
        }
        this.myPaint();
    }

    /**
     * The first task runs after 10 ms and then every 100 ms; a call while a timer exists does
     * nothing.
     */
    private void startTimer() {
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new RefreshTask(this), 10L, 100L);
        }
    }

    /**
     * Does nothing but repaint until Showmsg is set. The order is: counters, movement of bullets,
     * shots and troopers, tank movement, helicopter spawning, lives, level check, shot and trooper
     * spawning, collisions, helicopter updates and blast animation.
     */
    final void gameTick() {
        if (Showmsg) {
            ++winFrame;
            blastObj.counter++;
            ++enemyBulletTick;
            ++trooperTick;
            ++friendTick;
            // Calling it every tick makes the cooldown end without any input.
            cooldownReady();
            for (int ii = 0; ii < MAXBULLET; ++ii) {
                Projectile bullet = bullObj[ii];
                if (bullet != null) {
                    bullet.x += bullet.offsetX;
                    bullet.y += bullet.offsetY;
                    bullet.applyOffset = false;
                }
            }

            for (int ii = 0; ii < BulletOfEnamies; ++ii) {
                Obstacle shot = enmObj[ii];
                if (shot != null) {
                    // A shot moves sideways toward refWidth / 2 until it reaches it and turns
                    // invisible; it is then snapped to centre its sprite there with side 0.
                    if ((shot.x > shot.refWidth / 2) && (shot.visible)) {
                        shot.x -= shot.speedX;
                        if (shot.x <= shot.refWidth / 2) {
                            shot.visible = false;
                        }
                    } else if ((shot.x < shot.refWidth / 2) && (shot.visible)) {
                        shot.x += shot.speedX;
                        if (shot.x >= shot.refWidth / 2 - shot.spriteHeight) {
                            shot.visible = false;
                        }
                    } else if (shot.x != shot.refWidth / 2 - shot.spriteWidth / 2) {
                        shot.side = 0;
                        shot.x = shot.refWidth / 2 - shot.spriteWidth / 2;
                    }

                    shot.y += shot.speedY;
                    // Removing the old frame bit and adding the new one makes side alternate
                    // between a base value and base + 1; for example side 0 frame 0 gives side 1
                    // frame 1, then side 0 frame 0.
                    shot.side -= shot.frame;
                    shot.frame = (shot.frame + 1) % 2;
                    shot.side += shot.frame;
                    if (shot.side < 0) {
                        shot.side = 0;
                    }
                }
            }

            for (int ii = 0; ii < MaxNumOfP_suite; ++ii) {
                Paratrooper para = pObj[ii];
                if (para != null) {
                    para.update();
                }
            }

            for (int ii = 0; ii < MaxnumOf_FP_suite; ++ii) {
                Paratrooper para_f = pObj2[ii];
                if (para_f != null) {
                    para_f.update();
                }
            }

            // Both flags may be set at once; right is applied first, then left.
            if (moveright) {
                tankObj.changeLevel(2);
            }
            if (moveleft) {
                tankObj.changeLevel(1);
            }
            if (enma == null && level > 2) {
                enma = new Helicopter(1, enemyOneY, 8);
            }

            // The third Helicopter argument grows with level: 5 to level 2, 8 to 4, 11 to 6, 14 to
            // 8, 18 to 10. Above level 10 no branch matches, so a destroyed enma1 is not
            // recreated.
            if (enma1 == null) {
                if (level <= 2) {
                    enma1 = new Helicopter(2, enemyTwoY, 5);
                } else if (level <= 4) {
                    enma1 = new Helicopter(2, enemyTwoY, 8);
                } else if (level <= 6) {
                    enma1 = new Helicopter(2, enemyTwoY, 11);
                } else if (level <= 8) {
                    enma1 = new Helicopter(2, enemyTwoY, 14);
                } else if (level <= 10) {
                    enma1 = new Helicopter(2, enemyTwoY, 18);
                }
            }
            if (enmyfriend == null && level > 4) {
                enmyfriend = new Helicopter(3, friendY, 7);
            }

            // Each drop to zero costs one life and refills health to 15; on the last life GAMEOVER
            // is set with an active blast, so paint waits for the blast to end before the overlay.
            if (this.tankObj.health <= 0) {
                --this.lives;
                if (lives <= 0) {
                    lives = 0;
                    this.tankObj.weapon = 1;
                    this.myPaint();
                    GAMEOVER = true;
                    blastObj.active = true;
                } else {
                    this.tankObj.health = 15;
                    this.tankObj.frame = 0;
                }
            }

            // Called only for its effect on screen and isLevComp; the result is not used.
            isLevelComplete();
            // Called each tick, but it fills the current slot only when that slot is empty or its
            // shot has left the area, so each index holds one live shot.
            spawnEnemyBullet();
            // enemyBulletInterval is 10,000,000 until level 3, so the modulo only fires at tick 0.
            // From level 5 it is 1000 or less, so the extra spawn and index advance happen far more
            // often. The index cycles 0..5 to match the six enemy-shot slots.
            if (enemyBulletTick % enemyBulletInterval == 0) {
                spawnEnemyBullet();
                if (enemyBulletIndex == 5) {
                    enemyBulletIndex = 0;
                } else {
                    ++enemyBulletIndex;
                }
            }
            // Troopers drop only while enma1 is fully inside the screen, under the same slot
            // refill rule as the enemy shots.
            if (enma1 != null && enma1.x > 0 + enma1.hitWidth / 2 && enma1.x < WW - enma1.hitWidth / 2) {
                if (pObj[trooperIndex] == null) {
                    pObj[trooperIndex] = new Paratrooper(1, enma1.x, enma1.y + 10, trooperDamage);
                } else if (pObj[trooperIndex].x < 0 || pObj[trooperIndex].y < 0 || pObj[trooperIndex].x > 240 || pObj[trooperIndex].y > 320) {
                    pObj[trooperIndex] = new Paratrooper(1, enma1.x, enma1.y + 10, trooperDamage);
                }
            }
            // The paratrooper slot index advances only every trooperInterval ticks. For example,
            // trooperInterval 20 at level 1 means a new slot every 20 ticks, about 2 seconds at 100
            // ms. It wraps when it equals trooperSlots (10), so indexes 0..10 are used.
            if (trooperTick % trooperInterval == 0) {
                if (trooperIndex == trooperSlots) {
                    trooperIndex = 0;
                } else {
                    ++trooperIndex;
                }

            }
            // Friendly troopers drop only while enmyfriend's xOffscreen lies within these bounds.
            if (enmyfriend != null && enmyfriend.xOffscreen > 0 + enmyfriend.spriteHeight / 2 && enmyfriend.xOffscreen < WW - enmyfriend.spriteHeight) {
                if (pObj2[friendIndex] == null) {
                    pObj2[friendIndex] = new Paratrooper(2, enmyfriend.xOffscreen, enmyfriend.y + 10, friendDamage);
                } else if (pObj2[friendIndex].x < 0 || pObj2[friendIndex].y < 0 || pObj2[friendIndex].x > 240 || pObj2[friendIndex].y > 320) {
                    pObj2[friendIndex] = new Paratrooper(2, enmyfriend.xOffscreen, enmyfriend.y + 10, friendDamage);
                }

            }
            // Wraps at the last of the MaxnumOf_FP_suite slots of pObj2.
            if (friendTick % friendInterval == 0) {
                if (friendIndex == MaxnumOf_FP_suite - 1) {
                    friendIndex = 0;
                } else {
                    ++friendIndex;
                }
            }
            // Counts up to 20 and holds; a lost life sets it back to 0.
            if (tankObj.frame < 20) {
                ++tankObj.frame;
            }

            // Tank bullets against enemy shots; stops at the first hit
            try {
                bulletLoop:
                for (int ii = 0; ii < MAXBULLET; ii++) {
                    if (bullObj[ii] != null) {
                        for (int jj = 0; jj < BulletOfEnamies; jj++) {
                            if (enmObj[jj] != null
                                    && bullObj[ii].y <= enmObj[jj].y + 7
                                    && bullObj[ii].y >= enmObj[jj].y - 7
                                    && bullObj[ii].x >= enmObj[jj].x - 5
                                    && bullObj[ii].x <= enmObj[jj].x + 5) {
                                // Shooting down an enemy shot plays blast mode 4 and adds 15.
                                blastObj.active = true;
                                blastObj.mode = 4;
                                blastX = bullObj[ii].x;
                                blastY = bullObj[ii].y;
                                enmObj[jj] = null;
                                bullObj[ii] = null;
                                collObj.score += 15;
                                collObj.playBlastSound();
                                break bulletLoop;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                System.out.println("Exception in collesionOfBullet");
            }

            // Tank bullets against the enemy helicopter
            try {
                // The hit box spans enma.y down to enma.y + hitHeight and hitWidth on each side of
                // x; a hit adds 25 and clears enma, which gameTick recreates on the next tick from
                // level 3.
                for (int ii = 0; ii < MAXBULLET; ii++) {
                    if (bullObj[ii] != null && enma != null
                            && bullObj[ii].y <= enma.y + enma.hitHeight
                            && bullObj[ii].y >= enma.y
                            && bullObj[ii].x >= enma.x - enma.hitWidth
                            && bullObj[ii].x <= enma.x + enma.hitWidth) {
                        blastX = bullObj[ii].x;
                        blastY = bullObj[ii].y;
                        bullObj[ii] = null;
                        blastObj.active = true;
                        blastObj.mode = 1;
                        collObj.score += 25;
                        enma = null;
                        collObj.playBlastSound();
                    }
                }
            } catch (Exception e) {
                System.out.println("Exception in collesionWithEnamy");
            }

            // Tank bullets against friendly paratroopers; a hit costs tank health
            try {
                bulletLoop:
                for (int ii = 0; ii < MAXBULLET; ii++) {
                    if (bullObj[ii] != null) {
                        for (int jj = 0; jj < MaxnumOf_FP_suite; jj++) {
                            // A hit costs tank health and gives no score; with friendDamage 2,
                            // health goes from 15 to 13.
                            if (pObj2[jj] != null && bullObj[ii].y + 5
                                    <= pObj2[jj].y + pObj2[jj].hitHeight
                                    && bullObj[ii].y >= pObj2[jj].y
                                    && bullObj[ii].x + 5
                                    <= pObj2[jj].x + pObj2[jj].hitWidth
                                    && bullObj[ii].x >= pObj2[jj].x) {
                                blastX = bullObj[ii].x;
                                blastY = bullObj[ii].y;
                                System.out.println("collesion....................................");
                                System.out.println("parahit  friend     " + Paratrooper.hitCount);
                                blastObj.active = true;
                                blastObj.mode = 2;
                                tankObj.health = tankObj.health - pObj2[jj].damage;
                                bullObj[ii] = null;
                                pObj2[jj] = null;
                                collObj.playBlastSound();
                                break bulletLoop;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                System.out.println("Exception in collesionOf_friendP_suit");
            }

            // CollisionChecker received this canvas and handles the other pairings; it runs after
            // the checks above, so bullets freed there are already null.
            collObj.checkBulletHitsFriend();
            collObj.checkBulletHitsPSuit();
            collObj.checkBulletHitsEnemy();
            collObj.checkEnemyHitsTank();
            collObj.checkPSuitHitsTank();
            collObj.checkFriendPHitsTank();
            if (enma1 != null) {
                enma1.update();
            }
            if (enma != null) {
                enma.update();
            }
            if (enmyfriend != null) {
                enmyfriend.update();
            }

            // timer moves on every second tick by counter parity, and the first test ends the
            // blast once it reaches 3, so a blast lasts about six ticks, 0.6 seconds.
            if (this.blastObj.active) {
                if (blastObj.counter % 2 == 0) {
                    ++blastObj.timer;
                }
                if (blastObj.timer >= 3) {
                    blastObj.timer = 0;
                    blastObj.active = false;
                } else if (blastObj.timer >= 6) {
                    blastObj.timer = 3;
                    blastObj.active = false;
                } else if (blastObj.timer >= 9) {
                    blastObj.timer = 6;
                    blastObj.active = false;
                } else if (blastObj.timer >= 12) {
                    blastObj.timer = 9;
                    blastObj.active = false;
                }
            }
            // shoot sets this flag, so the gun shows only until the end of the next tick.
            this.tankObj.gunVisible = false;
        }
        // Repaints even while Showmsg is false, so the intro text and banners keep updating.
        this.myPaint();
    }

    /**
     * A cancelled java.util.Timer cannot be scheduled again, so the field is nulled for startTimer
     * to build a new one.
     */
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
