// Stand-in for androidx FragmentTransaction: records add/replace/remove operations and runs
// them synchronously on commit; back-stacked transactions leave an undo step with the manager.
package androidx.fragment.app;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;

public class FragmentTransaction {
    private static final int ADD = 1;
    private static final int REPLACE = 2;
    private static final int REMOVE = 3;

    private final FragmentManager manager;
    private final ArrayList<Op> ops = new ArrayList<>();
    private final ArrayList<View> sharedViews = new ArrayList<>();
    private final ArrayList<String> sharedNames = new ArrayList<>();
    private boolean addToBackStack;
    private String backStackName;
    private boolean committed;

    // Created by FragmentManager.beginTransaction().
    public FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        ops.add(new Op(ADD, containerViewId, fragment, tag));
        return this;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        ops.add(new Op(REPLACE, containerViewId, fragment, null));
        return this;
    }

    public FragmentTransaction remove(Fragment fragment) {
        ops.add(new Op(REMOVE, 0, fragment, null));
        return this;
    }

    public FragmentTransaction addToBackStack(String name) {
        addToBackStack = true;
        backStackName = name;
        return this;
    }

    // Only recorded.
    public FragmentTransaction addSharedElement(View sharedElement, String name) {
        sharedViews.add(sharedElement);
        sharedNames.add(name);
        return this;
    }

    // Runs the operations now.
    public int commit() {
        // androidx commit only schedules the operations to run later on the main thread; here they
        // take effect before commit returns.
        if (committed) {
            throw new IllegalStateException("commit already called");
        }
        committed = true;
        final ArrayList<Runnable> undo = new ArrayList<>();
        for (Op op : ops) {
            final Fragment f = op.fragment;
            if (f == null) {
                continue;
            }
            if (op.cmd == ADD) {
                add(f, op.containerId, op.tag);
                undo.add(() -> remove(f, false));
            } else if (op.cmd == REPLACE) {
                final ArrayList<Fragment> replaced = new ArrayList<>();
                for (Fragment old : new ArrayList<>(manager.fragments())) {
                    if (old != f && old.containerId == op.containerId) {
                        remove(old, addToBackStack);
                        replaced.add(old);
                    }
                }
                add(f, op.containerId, op.tag);
                undo.add(() -> {
                    remove(f, false);
                    for (Fragment old : replaced) {
                        add(old, old.containerId, old.tag);
                    }
                });
            } else if (remove(f, addToBackStack)) {
                undo.add(() -> add(f, f.containerId, f.tag));
            }
        }
        if (!addToBackStack) {
            return -1;
        }
        Collections.reverse(undo);
        manager.pushBackStack(() -> {
            for (Runnable r : undo) {
                r.run();
            }
        });
        // Always 0 here, whereas androidx returns the index of the new back stack entry.
        return 0;
    }

    private void add(Fragment f, int containerId, String tag) {
        if (manager.fragments().contains(f)) {
            throw new IllegalStateException("Fragment already added: " + f);
        }
        f.manager = manager;
        f.host = manager.host();
        f.containerId = containerId;
        f.fragmentId = containerId;
        f.fromLayout = false;
        // A new tag or container id silently replaces the old one here, whereas androidx throws
        // IllegalStateException when an added fragment's tag or container id would change.
        if (tag != null) {
            f.tag = tag;
        }
        manager.fragments().add(f);
        f.moveToState(manager.state());
        if (f.hasMenu && f.host != null) {
            f.host.invalidateOptionsMenu();
        }
    }

    // Removes f if held; keep leaves it created (view destroyed) for a later pop.
    private boolean remove(Fragment f, boolean keep) {
        if (!manager.fragments().remove(f)) {
            return false;
        }
        f.moveToState(keep ? FragmentManager.CREATED : FragmentManager.NONE);
        if (f.hasMenu && f.host != null) {
            f.host.invalidateOptionsMenu();
        }
        return true;
    }

    private static final class Op {
        final int cmd;
        final int containerId;
        final Fragment fragment;
        final String tag;

        Op(int cmd, int containerId, Fragment fragment, String tag) {
            this.cmd = cmd;
            this.containerId = containerId;
            this.fragment = fragment;
            this.tag = tag;
        }
    }
}
