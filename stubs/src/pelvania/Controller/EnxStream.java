// Stand-in for pelvania.Controller.EnxStream (the video SDK's media stream): an id, a name and the
// player view it is attached to; no media.
package pelvania.Controller;

public class EnxStream {

    protected EnxPlayerView mEnxPlayerView;
    private String id;
    private String name;

    protected EnxStream(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void attachRenderer(EnxPlayerView enxPlayerView) {
        mEnxPlayerView = enxPlayerView;
    }
}
