/*
 * Process-wide logger that mirrors Android Log calls into an append-mode text file at the root of
 * external storage. Output happens only after enableLogs(true), and file writes additionally need
 * setExternalPermission(true). Before each write the file size is measured in KB; at 200 KB or
 * more the file is truncated to zero and the new line is then appended. closeFile releases the
 * streams and resetLogsUtils drops the singleton, so the next getInstance builds a new instance
 * that reopens the file.
 */
package pelvania.Controller;

import android.os.Environment;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;

public class EnxLogsUtil {
    /**
     * Singleton slot, filled lazily by getInstance and cleared by resetLogsUtils.
     */
    public static EnxLogsUtil enxLogsUtil;
    private boolean logsEnable;
    private boolean permissionExternalStorage;
    private String filename = "log_File.txt";
    /**
     * Whole kilobytes, refreshed by sizeOfLogFile before every write.
     */
    private long fileSize = 0;
    private FileOutputStream stream;
    private File outputFile;
    private OutputStreamWriter myOutWriter;

    /**
     * Wraps the same FileOutputStream as myOutWriter; only myOutWriter is used for writing.
     */
    PrintWriter writer;

    private EnxLogsUtil(){
        openFile();
    }

    /**
     * An existing outputFile is reopened; otherwise the file is created under the external storage
     * directory with the name in filename. The true flag opens in append mode so earlier lines
     * survive. On failure the exception is printed and the writers stay null, which makes later
     * writes do nothing.
     */
    private void openFile() {
        try {

            if(outputFile != null && outputFile.exists()){
                stream = new FileOutputStream(outputFile, true);
                myOutWriter = new OutputStreamWriter(stream);
                writer = new PrintWriter(stream);
            }else{
                outputFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), filename);
                stream = new FileOutputStream(outputFile, true);
                myOutWriter = new OutputStreamWriter(stream);
                writer = new PrintWriter(stream);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Closes only when all three handles are non-null and then nulls them, so a second call does
     * nothing and later writes are skipped because myOutWriter is null.
     */
    protected void closeFile(){
        try {
            if(myOutWriter != null && stream != null && writer != null) {
                myOutWriter.close();
                stream.close();
                writer.close();

                myOutWriter = null;
                stream = null;
                writer = null;

            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Only clears the singleton reference; the open file is closed solely by closeFile.
     */
    protected void resetLogsUtils(){
        enxLogsUtil = null;
    }

    /**
     * The first call runs the constructor, which opens the log file.
     */
    public static EnxLogsUtil getInstance(){
        if (enxLogsUtil == null){
            enxLogsUtil = new EnxLogsUtil();
        }
        return enxLogsUtil;
    }

    public void enableLogs(boolean logs){
        logsEnable = logs;
    }

    public boolean getLogsEnable(){
        return logsEnable;
    }

    protected void setExternalPermission(boolean externalPermission){
        permissionExternalStorage = externalPermission;
    }

    /**
     * fileSize is in whole KB: 204799 bytes gives 199 and the line is appended, while 204800 bytes
     * gives 200 and the file is emptied first.
     */
    private void writeLogs(String log){
        sizeOfLogFile();
        if(fileSize < 200) {
            writeLogsFile(log);
        }else{
            cleanLogsFile();
            writeLogsFile(log);
        }
    }

    // File size in KB
    private void sizeOfLogFile(){
        // Integer division truncates, so anything under 1024 bytes counts as 0 KB.
        fileSize = outputFile.length()/(1024);
    }

    /**
     * Synchronized on the instance so concurrent appends do not interleave; each line starts with
     * a newline, and flushing at once makes the file length seen by the next size check current.
     */
    private synchronized void writeLogsFile(String log){


       try{

           if(EnxConstant.LogId != null || myOutWriter != null) {

               try {
                   if(myOutWriter != null) {
                       myOutWriter.append("\n" + log);
                       myOutWriter.flush();
                   }
               } catch (Exception e) {
                   e.printStackTrace();
               }
           }
       }catch (Exception e){
           e.printStackTrace();
       }
    }

    /**
     * Pending characters are flushed before the channel is cut to zero length; because the stream
     * is in append mode, the next write lands at the new end.
     */
    private void cleanLogsFile(){

        try{
            if(writer != null) {
                myOutWriter.flush();
                stream.getChannel().truncate(0);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Rebuilds the file text line by line, adding back a newline after each line; an IOException
     * yields an empty string or whatever was read before the error.
     */
    protected String readLogsFromFile(){
        String logsFromFile = "";
        try {
            BufferedReader br = new BufferedReader(new FileReader(outputFile));
            String line;

            while ((line = br.readLine()) != null) {
                logsFromFile += line;
                logsFromFile += "\n";
            }
            br.close();
        }
        catch (IOException e) {
            e.printStackTrace();
        }

        return logsFromFile;
    }

    /**
     * File line format is time, level letter D, then tag and message; for time 1000, tag Room and
     * message hi it is "1000: :D: :A: :Room: :hi".
     */
    public void d(String tag, String log){
        if(logsEnable){
            Log.d(tag,log);
            if(permissionExternalStorage){
                writeLogs(EnxUtils.getCurrentTimeInMillSecond()+": :D: :A: :"+tag+": :"+log);
            }
        }
    }

    /**
     * Same flow as d, using Log.e and level letter E; w, v and i follow the same pattern with W, V
     * and I.
     */
    public void e(String tag, String log){
        if(logsEnable){
            Log.e(tag,log);
            if(permissionExternalStorage){
                writeLogs(EnxUtils.getCurrentTimeInMillSecond()+": :E: :A: :"+tag+": :"+log);
            }
        }
    }

    public void w(String tag, String log){
        if(logsEnable){
            Log.w(tag,log);
            if(permissionExternalStorage){
                writeLogs(EnxUtils.getCurrentTimeInMillSecond()+": :W: :A: :"+tag+": :"+log);
            }
        }
    }

    public void v(String tag, String log){
        if(logsEnable){
            Log.v(tag,log);
            if(permissionExternalStorage){
                writeLogs(EnxUtils.getCurrentTimeInMillSecond()+": :V: :A: :"+tag+": :"+log);
            }
        }
    }

    public void i(String tag, String log){
        if(logsEnable){
            Log.i(tag,log);
            if(permissionExternalStorage){
                writeLogs(EnxUtils.getCurrentTimeInMillSecond()+": :I: :A: :"+tag+": :"+log);
            }
        }
    }



}
