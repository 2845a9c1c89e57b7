// Stand-in for pelvania.annotations.EnxAnnotationsView (the video SDK's drawing overlay): a plain
// transparent view that keeps the selected tool and colour and draws nothing.
package pelvania.annotations;

import android.content.Context;
import android.view.View;

public class EnxAnnotationsView extends View {

    private int selectedItem;
    private int color;

    public EnxAnnotationsView(Context context, String name) {
        super(context);
    }

    public void itemSelected(int id, boolean selected) {
        selectedItem = selected ? id : 0;
    }

    public void colorSelected(int color) {
        this.color = color;
    }
}
