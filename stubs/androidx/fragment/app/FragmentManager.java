// Stand-in for the androidx FragmentManager: holds the fragments of an activity
// or of a parent fragment, finds them by id or tag, and keeps a simple back stack.
package androidx.fragment.app;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.InflateException;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class FragmentManager {
    // Lifecycle levels a fragment moves through, lowest first.
    public static final int NONE = 0;
    public static final int CREATED = 1;
    public static final int ACTIVITY_CREATED = 2;
    public static final int STARTED = 3;
    public static final int RESUMED = 4;

    // android:name, android:id, android:tag of a <fragment> tag (sorted by attribute id).
    private static final int[] FRAGMENT_ATTRS = {
            android.R.attr.name, android.R.attr.id, android.R.attr.tag};

    private final FragmentActivity host;
    private final Fragment parent;
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private final ArrayList<Runnable> backStack = new ArrayList<>();
    private int state = NONE;

    // Manager of an activity.
    public FragmentManager(FragmentActivity host) {
        this.host = host;
        this.parent = null;
    }

    // Child manager of a fragment.
    public FragmentManager(Fragment parent) {
        this.host = null;
        this.parent = parent;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    // The newest added fragment with that id.
    public Fragment findFragmentById(int id) {
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f.fragmentId() == id) {
                return f;
            }
        }
        return null;
    }

    public Fragment findFragmentByTag(String tag) {
        if (tag == null) {
            return null;
        }
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (tag.equals(f.fragmentTag())) {
                return f;
            }
        }
        return null;
    }

    // Undoes the last transaction that was added to the back stack.
    public void popBackStack() {
        // The undo runs at once, before this returns, whereas androidx popBackStack only queues
        // the pop to run later on the main thread.
        if (!backStack.isEmpty()) {
            backStack.remove(backStack.size() - 1).run();
        }
    }

    // --- internal, used by Fragment and FragmentTransaction ---

    public FragmentActivity host() {
        return parent != null ? parent.getActivity() : host;
    }

    public Fragment parent() {
        return parent;
    }

    public int state() {
        return state;
    }

    // Live list of the added fragments, in order of adding.
    public ArrayList<Fragment> fragments() {
        return fragments;
    }

    public void pushBackStack(Runnable undo) {
        backStack.add(undo);
    }

    // Moves the manager and all its fragments to a lifecycle level.
    public void dispatchState(int newState) {
        state = newState;
        for (Fragment f : new ArrayList<>(fragments)) {
            f.moveToState(newState);
        }
    }

    public boolean dispatchCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        boolean shown = false;
        for (Fragment f : new ArrayList<>(fragments)) {
            shown |= f.dispatchCreateOptionsMenu(menu, inflater);
        }
        return shown;
    }

    public boolean dispatchOptionsItemSelected(MenuItem item) {
        for (Fragment f : new ArrayList<>(fragments)) {
            if (f.dispatchOptionsItemSelected(item)) {
                return true;
            }
        }
        return false;
    }

    // Handles a <fragment> tag met while inflating a layout: instantiates the named Fragment
    // class, registers it here and returns its view. Returns null for classes that are not
    // our Fragment, so the framework can handle them.
    public View inflateFragment(View parentView, Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, FRAGMENT_ATTRS);
        String className = a.getString(0);
        int id = a.getResourceId(1, View.NO_ID);
        String tag = a.getString(2);
        a.recycle();
        if (className == null) {
            className = attrs.getAttributeValue(null, "class");
        }
        if (className == null) {
            return null;
        }
        Class<?> cls;
        try {
            cls = Class.forName(className, false, context.getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        }
        if (!Fragment.class.isAssignableFrom(cls)) {
            return null;
        }
        Fragment fragment = id != View.NO_ID ? findFragmentById(id) : null;
        if (fragment == null && tag != null) {
            fragment = findFragmentByTag(tag);
        }
        if (fragment == null || fragment.getClass() != cls) {
            try {
                fragment = (Fragment) cls.getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                InflateException ie = new InflateException("Unable to instantiate fragment " + className);
                ie.initCause(e);
                throw ie;
            }
        }
        ViewGroup container = parentView instanceof ViewGroup ? (ViewGroup) parentView : null;
        View view = fragment.inflatedFromLayout(this, id, tag, container);
        if (id != View.NO_ID && view.getId() == View.NO_ID) {
            view.setId(id);
        }
        return view;
    }
}
