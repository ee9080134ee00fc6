/*
 * Keeps a high-score table in the record store "High1212score", where each record is a long score
 * followed by a UTF name. The class is its own RecordComparator, so every enumeration it opens
 * lists records highest score first. The constructor opens the store and seeds placeholder
 * entries. addScore writes a record only after CheckScore accepts it, printScores copies the top
 * five into MainCanvas iScore and iName, and isHScore tests a score against the top five. Read
 * errors are printed and skipped.
 */
package app;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;

import javax.microedition.rms.RecordComparator;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordFilter;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

import obsatra.MainCanvas;

public class RMSGameScores implements   RecordComparator, RecordFilter{
	  private RecordStore recordStore = null;
	  /**
	   * Shared by printScores and isHScore, each of which replaces it with a fresh enumeration.
	   */
	  public RecordEnumeration re;
	  /**
	   * Filled by isHScoreHelper with the scores it read before stopping.
	   */
	  public long [] tempscore = new long[5];
	  private MainCanvas canvas ;
	  public static String playerNameFilter = null;
	  /**
	   * Set by isQualifyingScore: true when the store held five or fewer records, false when the
	   * score beat a stored one.
	   */
	  public boolean addnew = false;

	    /**
	     * Record layout for this filter is a long score, then a UTF name, as addScore writes it.
	     */
	    public boolean matches(byte[] candidate) {//for filter use used in search
	      // With no name set, every record is rejected.
	      if (playerNameFilter == null) {
	        // no filter
	        return false;
	      }
	      ByteArrayInputStream bais =
	        new ByteArrayInputStream(candidate);
	      DataInputStream dis2 =
	        new DataInputStream(bais);
	      String name = null;
	      try{    
	          dis2.readLong();
	        name = dis2.readUTF();
	        
	      } catch (EOFException e) {
	        e.printStackTrace();
	      } catch (IOException e) {
	        e.printStackTrace();
	      }
	      
	      
	      // If the name could not be read, it stays null and the record does not match.
	      return playerNameFilter.equals(name);
	    }
	    public int compare(byte[] arg0, byte[] arg1) {
	      //do comparison
	      ByteArrayInputStream bais =
	        new ByteArrayInputStream(arg0);
	      DataInputStream dis =
	        new DataInputStream(bais);
	      ByteArrayInputStream bais2 =
	        new ByteArrayInputStream(arg1);
	      DataInputStream dis2 =
	        new DataInputStream(bais2);
	      // A record whose score cannot be read counts as 0.
	      long score1 = 0;
	      long score2 = 0;
	      try{                        
	        score1 =
	           dis.readLong();
	          score2 =
	           dis2.readLong();
	  
	        
	      } catch (EOFException e) {
	        e.printStackTrace();
	      } catch (IOException e) {
	        e.printStackTrace();
	      }
	      
	      if(score1>score2){
	        return -1; //arg0 precedes arg1, higher score first
	      } else if(score1<score2){
	        return 1; //arg0 follows arg1
	      } else{      
	        return 0; //they are the same
	      }
	    }
	    /** 
	   * Scores RMS constructor opens database if doesnot exist creates new one
	   * @param canvas
	   */
	    public RMSGameScores(MainCanvas canvas){
	  
	    this.canvas = canvas;
	    try {
	      recordStore = RecordStore.openRecordStore("High1212score", true);
	      RecordEnumeration re =
	        recordStore.enumerateRecords(null, this, false);//setting filter Compare interface
	      // A new store gets five placeholder entries with a score of 0. Each one passes
	      // CheckScore because the store holds only 0 to 4 records at that moment. A store that
	      // already has one record also gets the five, giving six.
	      if (re.numRecords() <= 1) {
	      //create a record
	        addScore(0, "*******");
	        addScore(0, "*******");
	        addScore(0, "*******");
	        addScore(0, "*******");
	        addScore(0, "*******");
	      }
	    } catch (RecordStoreException e) {
	      e.printStackTrace();
	    }
	  
	  }
	  public void addScore(long score,String name){
  
	    if(! CheckScore(score)){
	      return;
	    }
	    // The layout is the long score, then the UTF name. compare, matches and every reader
	    // depend on this order.
	    ByteArrayOutputStream baos = new ByteArrayOutputStream();
	    DataOutputStream dos = new DataOutputStream(baos);
	    try{
	      dos.writeLong(score);
	      dos.writeUTF(name);      
	    }catch (IOException e) {
	      e.printStackTrace();
	    }
	    byte[] record = baos.toByteArray();
	    try {
	      // Always appends; no record is removed here, so the store only grows.
	      recordStore.addRecord(record,0,record.length);
	    } catch (RecordStoreException e) {
	      e.printStackTrace();
	    }
	  }
  
	  /**
	   * Loads the top five scores into the canvas
	   */
	  public void printScores(){
	    try {
	      
	      re = recordStore.enumerateRecords(null, this, false );
	      
	          int i = 0;
	          try{
	              // Takes at most five records, in the comparator's descending order, into slots
	              // 0–4.
	              while(re.hasNextElement() && i<= 4)
	              {
	                int nextid = re.nextRecordId();
	                  ByteArrayInputStream bais =
	                      new ByteArrayInputStream(
	                          recordStore.getRecord(nextid));

	                  
	                  DataInputStream dis = 
	                      new DataInputStream(bais);              
	                 try{
	                     long recTemp = dis.readLong();
	                      String name = dis.readUTF();
	                     canvas.iScore[i] = recTemp;  
	                     
	                     canvas.iName [i] = name;
	                
	                     
	                    i++;     
	                   
	                 }catch (EOFException e) {
	                   // An unreadable record is skipped without advancing i, so the next record
	                   // fills the same slot.
	                   e.printStackTrace();
	                 }  
	              }
	          }catch (RecordStoreException e) {
	              e.printStackTrace();
	          } 
	          catch (IOException e) {
	            e.printStackTrace();
	          }  
	    
	    } catch (RecordStoreException e) {
	      e.printStackTrace();
	    }
	  
	}

	
/**
 * this function checks that the value stored in rms should be greater then current Score or not
 * @param iterator
 * @param newScore
 * @return true if qualifies else false
 */
	  private boolean isQualifyingScore(RecordEnumeration iterator,long newScore) {
	    boolean high_score = false;
	    try {
	         // With five or fewer records, any score qualifies, which is what lets the
	         // constructor's placeholder entries in.
	         if(recordStore.getNumRecords() <= 5 )
	         {
	          high_score = true;//denotes it is a high score
	          addnew = true;
	          return true;
	         }
	         else
	         {
	          try{
	              // Otherwise every record is checked, not only the top five, so a score qualifies
	              // if it beats any stored score. Against 500, 300, 100, 50 and two zeros, 150
	              // qualifies at 100, and even 1 qualifies at a zero.
	              while(iterator.hasNextElement())
	              {
	                long recTemp;
	                int nextid = iterator.nextRecordId();
	                  ByteArrayInputStream bais =
	                      new ByteArrayInputStream(
	                          recordStore.getRecord(nextid));

	                  
	                  DataInputStream dis = 
	                      new DataInputStream(bais);              
	                 try{
	                     recTemp = dis.readLong();
	                     String name = dis.readUTF();

	                   if(newScore > recTemp )
	                 {
	                   high_score = true;
	                   addnew = false;
	                   break;
	                 }

	                  
	                   
	                 }catch (EOFException e) {
	                   e.printStackTrace();
	                 }  
	                
	              }
	          }catch (RecordStoreException e) {
	              e.printStackTrace();
	          } 
	          catch (IOException e) {
	            e.printStackTrace();
	          }
        
	         }
	      
	    } catch (RecordStoreException e) {
	      e.printStackTrace();
	    }
	  
	    return high_score;
	  
	  }
   
	  
	  public boolean CheckScore(long score) {
	    boolean qualify = false;
	    try {//enumerate record uses filter and compare object as well to search our records
	      // The comparator orders this enumeration highest first before isQualifyingScore walks
	      // it.
	      qualify = isQualifyingScore(recordStore.enumerateRecords(null, this, false), score);
	    } catch (RecordStoreException e) {
	      e.printStackTrace();
	    }
	    return qualify;
	  }
	    /**
	     * resets records for testing with full cycle 
	     */
	  public void resetRecord(){
	    // Closes and deletes the store, but recordStore still refers to it, so a new RMSGameScores
	    // is needed before further use. Errors here are ignored.
	    try {
	      recordStore.closeRecordStore();
	      recordStore.deleteRecordStore("High1212score");
	    } catch (RecordStoreException e) {
	    }
	  }
	  
	  
	  public boolean isHScore(long score)
		 {
		  boolean isval = false;
		  try{
		  re =  recordStore.enumerateRecords(null, this, false );
		  
		   isval = isHScoreHelper(score,re);
		  
		  }catch (RecordStoreException e) { 
			  e.printStackTrace(); 
		  }
		  
		  return isval;
		 }
		 
		// Reads up to five stored scores and checks whether the given score beats one of them
		 public boolean isHScoreHelper(long score,RecordEnumeration enumeration)
		 {
		  boolean isVal = false;
		  int i = 0;
		  try{
		      // Makes at most five attempts, walking the records highest first and stopping at the
		      // first stored score that the given one strictly beats. Against 500, 300, 200, 100
		      // and 50, a score of 250 stops at 200 after filling tempscore with 500, 300 and 200;
		      // a tie never counts.
		      for(int attempt = 0;attempt<= 4;attempt++)
		      {
		        int nextid = 0;
		       try{
		           nextid = enumeration.nextRecordId();
		           
		           ByteArrayInputStream bais = new ByteArrayInputStream(recordStore.getRecord(nextid)); 
		           DataInputStream dis = new DataInputStream(bais);
		         long recTemp = dis.readLong();
		         tempscore[i]= recTemp;
		         if(score > tempscore[i]){
		           isVal = true;
		           break;
		         }
		       }catch (Exception e) {
		         // A failed read, such as running past the last record, skips the attempt without
		         // advancing i. Fewer than five records simply leave fewer checks.
		         e.printStackTrace();
		         continue;
		       }           
		       i++;
		      }
		  }catch (Exception e) {e.printStackTrace();}
		  
		  
		  return isVal;
		 }  
}
