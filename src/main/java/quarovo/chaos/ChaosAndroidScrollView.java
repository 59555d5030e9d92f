/*
 * A ScrollView whose own touch handling never scrolls, because every touch event is reported
 * unhandled.
 */
package quarovo.chaos;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ScrollView;

class ChaosAndroidScrollView extends ScrollView {
	public ChaosAndroidScrollView(Context context) {
		super(context);
	}

	@Override
    public boolean onTouchEvent(MotionEvent ev) {
          return false;
    }
}
