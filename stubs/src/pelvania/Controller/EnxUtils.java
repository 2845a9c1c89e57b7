// Stand-in for pelvania.Controller.EnxUtils (the video SDK's helpers): the time stamp the logs use.
package pelvania.Controller;

public class EnxUtils {

    public static long getCurrentTimeInMillSecond() {
        return System.currentTimeMillis();
    }
}
