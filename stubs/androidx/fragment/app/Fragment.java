// Stand-in for androidx Fragment: a light fragment (not android.app.Fragment) with the
// lifecycle callbacks the app overrides, driven by FragmentManager.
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

public class Fragment {
    FragmentManager manager;
    FragmentActivity host;
    FragmentManager child;
    int fragmentId;
    int containerId;
    String tag;
    boolean fromLayout;
    boolean hasMenu;
    int state = FragmentManager.NONE;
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

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroyView() {
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }

    // --- other members ---

    public void setArguments(Bundle args) {
        arguments = args;
    }

    public Bundle getArguments() {
        return arguments;
    }

    public FragmentActivity getActivity() {
        return host;
    }

    public FragmentManager getChildFragmentManager() {
        if (child == null) {
            child = new FragmentManager(this);
            child.dispatchState(state);
        }
        return child;
    }

    public String getString(int resId) {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return host.getString(resId);
    }

    public void setHasOptionsMenu(boolean hasMenu) {
        if (this.hasMenu != hasMenu) {
            this.hasMenu = hasMenu;
            if (host != null && manager != null && manager.fragments().contains(this)) {
                host.invalidateOptionsMenu();
            }
        }
    }

    public void setSharedElementEnterTransition(Object transition) {
        sharedElementEnter = transition;
    }

    public void setEnterTransition(Object transition) {
        enter = transition;
    }

    public void setExitTransition(Object transition) {
        exit = transition;
    }

    public void setSharedElementReturnTransition(Object transition) {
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

    protected final FragmentManager fragmentManager() {
        return manager;
    }

    // --- internal, used by FragmentManager ---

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
                case FragmentManager.NONE:
                    // onAttach is never called before this, and the saved state is always null,
                    // whereas androidx calls onAttach first and passes the bundle saved before the
                    // fragment was recreated.
                    onCreate((Bundle) null);
                    state = FragmentManager.CREATED;
                    break;
                case FragmentManager.CREATED:
                    if (!fromLayout) {
                        createView(findContainer(), true);
                    }
                    onActivityCreated((Bundle) null);
                    state = FragmentManager.ACTIVITY_CREATED;
                    break;
                case FragmentManager.ACTIVITY_CREATED:
                    onStart();
                    state = FragmentManager.STARTED;
                    break;
                default:
                    onResume();
                    state = FragmentManager.RESUMED;
                    break;
            }
            if (child != null) {
                child.dispatchState(state);
            }
        }
        while (state > target) {
            switch (state) {
                case FragmentManager.RESUMED:
                    dispatchChild(FragmentManager.STARTED);
                    onPause();
                    state = FragmentManager.STARTED;
                    break;
                // No callback runs on this step or on the step below CREATED, unlike androidx,
                // which calls onStop here and onDestroy and onDetach when the fragment leaves
                // CREATED.
                case FragmentManager.STARTED:
                    dispatchChild(FragmentManager.ACTIVITY_CREATED);
                    state = FragmentManager.ACTIVITY_CREATED;
                    break;
                case FragmentManager.ACTIVITY_CREATED:
                    dispatchChild(FragmentManager.CREATED);
                    onDestroyView();
                    if (view != null) {
                        ViewParent parent = view.getParent();
                        if (parent instanceof ViewGroup) {
                            ((ViewGroup) parent).removeView(view);
                        }
                        view = null;
                    }
                    state = FragmentManager.CREATED;
                    break;
                default:
                    dispatchChild(FragmentManager.NONE);
                    state = FragmentManager.NONE;
                    break;
            }
        }
    }

    public final boolean dispatchCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        boolean shown = false;
        if (hasMenu && state >= FragmentManager.CREATED) {
            onCreateOptionsMenu(menu, inflater);
            shown = true;
        }
        if (child != null) {
            shown |= child.dispatchCreateOptionsMenu(menu, inflater);
        }
        return shown;
    }

    public final boolean dispatchOptionsItemSelected(MenuItem item) {
        if (hasMenu && state >= FragmentManager.CREATED && onOptionsItemSelected(item)) {
            return true;
        }
        return child != null && child.dispatchOptionsItemSelected(item);
    }

    // Called for a <fragment> tag: registers this fragment with fm (unless already there),
    // creates it and its view, and returns the view for the inflater to attach.
    public final View inflatedFromLayout(FragmentManager fm, int id, String tag, ViewGroup parent) {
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
        if (state < FragmentManager.CREATED) {
            moveToState(FragmentManager.CREATED);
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

    // Inflates the view through onCreateView(...) with an inflater that understands <fragment> tags.
    private void createView(ViewGroup container, boolean attach) {
        Context context = viewContext();
        LayoutInflater inflater = LayoutInflater.from(context).cloneInContext(context);
        inflater.setFactory2(new FragmentTagFactory(getChildFragmentManager()));
        // Nothing calls onViewCreated after this, unlike androidx, which calls it with the new
        // view whenever onCreateView returns one.
        view = onCreateView(inflater, container, null);
        if (view != null && attach) {
            placeView(view, container);
        }
    }

    // Turns <fragment> tags into child fragments of the inflating fragment.
    private static final class FragmentTagFactory implements LayoutInflater.Factory2 {
        private final FragmentManager childManager;

        FragmentTagFactory(FragmentManager childManager) {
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
