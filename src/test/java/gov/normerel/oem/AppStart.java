/*
 * Starts the app as a launcher would and waits until the home list has items from the ApiStub
 * backend. It then lays the list out at a fixed size and prints the visible screen as an indented
 * outline of texts and picture markers. Nesting depth in the view tree becomes two spaces of
 * indent per level.
 */
package gov.normerel.oem;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;

import gov.normerel.oem.ui.activity.MainActivity;

/**
 * The README's start command (not part of `mvn test`): the host's part only. With the backend
 * stand-in started by AppTestBase, it resolves the launcher intent, starts that activity under
 * Robolectric, lets the first screen load and prints the texts and pictures it shows.
 */
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        System.out.println("Backend stand-in: " + stub.apiAddress());
        MainActivity main = launch();
        System.out.println("Launched " + main.getClass().getName());
        RecyclerView list = main.findViewById(R.id.recycler_view);
        // The adapter fills only after the io request returns, so waitFor drains the looper until
        // at least one item exists.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // An explicit measure and layout, 1080 wide and at most 4000 tall, gives the RecyclerView
        // a size so it has row views to print.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        print(main.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // A view that is invisible or gone is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A TextView prints only when it has text. Any ImageView prints the marker whatever its
        // drawable, since it is not a TextView.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        } else if (view instanceof ImageView) {
            System.out.println(indent + "[图片]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
