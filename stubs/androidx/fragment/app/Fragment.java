// Stand-in for androidx Fragment: a light fragment (not android.app.Fragment) with the
// short-named lifecycle callbacks the app overrides, driven by b.k.a.n.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import b.k.a.j;
import b.k.a.n;

public class Fragment {
    n manager;
    j host;
    n child;
    int fragmentId;
    int containerId;
    String tag;
    boolean fromLayout;
    boolean hasMenu;
    int state = n.NONE;
    View view;
    private Bundle arguments;

    // Transitions are only kept.
    private Object sharedElementEnter;
    private Object enter;
    private Object exit;
    private Object sharedElementReturn;

    public Fragment() {
    }

    // --- lifecycle callbacks ---

    // onCreate
    public void c(Bundle savedInstanceState) {
    }

    // onCreateView
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    // onActivityCreated
    public void b(Bundle savedInstanceState) {
    }

    // onStart
    public void Y() {
    }

    // onResume
    public void X() {
    }

    // onPause
    public void W() {
    }

    // onDestroyView
    public void U() {
    }

    // onCreateOptionsMenu
    public void a(Menu menu, MenuInflater inflater) {
    }

    // onOptionsItemSelected
    public boolean b(MenuItem item) {
        return false;
    }

    // --- other members ---

    // setArguments
    public void m(Bundle args) {
        arguments = args;
    }

    // getArguments
    public Bundle p() {
        return arguments;
    }

    // getActivity
    public j k() {
        return host;
    }

    // getChildFragmentManager
    public n w() {
        if (child == null) {
            child = new n(this);
            child.dispatchState(state);
        }
        return child;
    }

    // getString
    public String a(int resId) {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return host.getString(resId);
    }

    // setHasOptionsMenu
    public void f(boolean hasMenu) {
        if (this.hasMenu != hasMenu) {
            this.hasMenu = hasMenu;
            if (host != null && manager != null && manager.fragments().contains(this)) {
                host.invalidateOptionsMenu();
            }
        }
    }

    // setSharedElementEnterTransition
    public void c(Object transition) {
        sharedElementEnter = transition;
    }

    // setEnterTransition
    public void a(Object transition) {
        enter = transition;
    }

    // setExitTransition
    public void b(Object transition) {
        exit = transition;
    }

    // setSharedElementReturnTransition
    public void d(Object transition) {
        sharedElementReturn = transition;
    }

    // --- hooks for DialogFragment ---

    // Context the view is inflated with.
    protected Context viewContext() {
        return host;
    }

    // Puts the freshly created view into its container.
    protected void placeView(View view, ViewGroup container) {
        if (container != null && view.getParent() == null) {
            container.addView(view);
        }
    }

    protected final int containerId() {
        return containerId;
    }

    protected final n fragmentManager() {
        return manager;
    }

    // --- internal, used by b.k.a.n ---

    public final int fragmentId() {
        return fragmentId;
    }

    public final String fragmentTag() {
        return tag;
    }

    // Steps the fragment up or down the lifecycle until it reaches target.
    public final void moveToState(int target) {
        while (state < target) {
            switch (state) {
                case n.NONE:
                    c((Bundle) null);
                    state = n.CREATED;
                    break;
                case n.CREATED:
                    if (!fromLayout) {
                        createView(findContainer(), true);
                    }
                    b((Bundle) null);
                    state = n.ACTIVITY_CREATED;
                    break;
                case n.ACTIVITY_CREATED:
                    Y();
                    state = n.STARTED;
                    break;
                default:
                    X();
                    state = n.RESUMED;
                    break;
            }
            if (child != null) {
                child.dispatchState(state);
            }
        }
        while (state > target) {
            switch (state) {
                case n.RESUMED:
                    dispatchChild(n.STARTED);
                    W();
                    state = n.STARTED;
                    break;
                case n.STARTED:
                    dispatchChild(n.ACTIVITY_CREATED);
                    state = n.ACTIVITY_CREATED;
                    break;
                case n.ACTIVITY_CREATED:
                    dispatchChild(n.CREATED);
                    U();
                    if (view != null) {
                        ViewParent parent = view.getParent();
                        if (parent instanceof ViewGroup) {
                            ((ViewGroup) parent).removeView(view);
                        }
                        view = null;
                    }
                    state = n.CREATED;
                    break;
                default:
                    dispatchChild(n.NONE);
                    state = n.NONE;
                    break;
            }
        }
    }

    public final boolean dispatchCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        boolean shown = false;
        if (hasMenu && state >= n.CREATED) {
            a(menu, inflater);
            shown = true;
        }
        if (child != null) {
            shown |= child.dispatchCreateOptionsMenu(menu, inflater);
        }
        return shown;
    }

    public final boolean dispatchOptionsItemSelected(MenuItem item) {
        if (hasMenu && state >= n.CREATED && b(item)) {
            return true;
        }
        return child != null && child.dispatchOptionsItemSelected(item);
    }

    // Called for a <fragment> tag: registers this fragment with fm (unless already there),
    // creates it and its view, and returns the view for the inflater to attach.
    public final View inflatedFromLayout(n fm, int id, String tag, ViewGroup parent) {
        if (view != null) {
            throw new IllegalArgumentException("Duplicate fragment id 0x" + Integer.toHexString(id));
        }
        if (!fm.fragments().contains(this)) {
            manager = fm;
            host = fm.host();
            fragmentId = id;
            containerId = parent != null ? parent.getId() : 0;
            this.tag = tag;
            fm.fragments().add(this);
        }
        fromLayout = true;
        if (state < n.CREATED) {
            moveToState(n.CREATED);
        }
        createView(parent, false);
        if (view == null) {
            throw new IllegalStateException("Fragment " + getClass().getName() + " did not create a view.");
        }
        if (fm.state() > state) {
            moveToState(fm.state());
        }
        return view;
    }

    // --- private helpers ---

    private void dispatchChild(int newState) {
        if (child != null) {
            child.dispatchState(newState);
        }
    }

    private ViewGroup findContainer() {
        if (containerId == 0) {
            return null;
        }
        View found;
        Fragment parent = manager != null ? manager.parent() : null;
        if (parent != null) {
            found = parent.view != null ? parent.view.findViewById(containerId) : null;
        } else {
            found = host != null ? host.findViewById(containerId) : null;
        }
        if (!(found instanceof ViewGroup)) {
            throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(containerId)
                    + " for fragment " + getClass().getSimpleName());
        }
        return (ViewGroup) found;
    }

    // Inflates the view through a(...) with an inflater that understands <fragment> tags.
    private void createView(ViewGroup container, boolean attach) {
        Context context = viewContext();
        LayoutInflater inflater = LayoutInflater.from(context).cloneInContext(context);
        inflater.setFactory2(new FragmentTagFactory(w()));
        view = a(inflater, container, null);
        if (view != null && attach) {
            placeView(view, container);
        }
    }

    // Turns <fragment> tags into child fragments of the inflating fragment.
    private static final class FragmentTagFactory implements LayoutInflater.Factory2 {
        private final n childManager;

        FragmentTagFactory(n childManager) {
            this.childManager = childManager;
        }

        @Override
        public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
            if (!"fragment".equals(name)) {
                return null;
            }
            return childManager.inflateFragment(parent, context, attrs);
        }

        @Override
        public View onCreateView(String name, Context context, AttributeSet attrs) {
            return onCreateView(null, name, context, attrs);
        }
    }
}
