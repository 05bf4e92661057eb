// Stand-in for Compose's Composer: runs the composable bodies from the root on every change, keeps
// remembered values by call position and builds what they show as Android views.
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;

public final class Composer {
    static final List<Composer> active = new CopyOnWriteArrayList<>();

    final ViewGroup root;
    final CoroutineScope scope;
    private final ComposableLambda2 content;
    private final Map<CompositionLocal, Object> rootLocals;
    private final Map<String, Object> slots = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ArrayDeque<String> paths = new ArrayDeque<>();
    private final ArrayDeque<int[]> counters = new ArrayDeque<>();
    private final ArrayDeque<ViewGroup> parents = new ArrayDeque<>();
    private final ArrayDeque<Map<CompositionLocal, Object>> locals = new ArrayDeque<>();
    private final List<Function0> effects = new ArrayList<>();
    private String slot;
    private volatile boolean pending;

    Composer(ViewGroup root, CoroutineScope scope, Map<CompositionLocal, Object> rootLocals, ComposableLambda2 content) {
        this.root = root;
        this.scope = scope;
        this.rootLocals = rootLocals;
        this.content = content;
    }

    /** Composes the whole content again into the emptied root, then runs the side effects. */
    void compose() {
        pending = false;
        root.removeAllViews();
        paths.clear();
        counters.clear();
        parents.clear();
        locals.clear();
        effects.clear();
        paths.push("");
        counters.push(new int[1]);
        parents.push(root);
        locals.push(rootLocals);
        content.invoke(this, 0);
        for (Function0 effect : effects) {
            effect.invoke();
        }
    }

    void invalidate() {
        if (!pending) {
            pending = true;
            handler.post(this::compose);
        }
    }

    static void invalidateAll() {
        for (Composer composer : active) {
            composer.invalidate();
        }
    }

    private String nextSlot() {
        return paths.peek() + ":" + counters.peek()[0]++;
    }

    private void startGroup(int key) {
        paths.push(nextSlot() + "/" + key);
        counters.push(new int[1]);
    }

    private void endGroup() {
        paths.pop();
        counters.pop();
    }

    public void startRestartGroup(int key) {
        startGroup(key);
    }

    /** Null: no scope of its own is restarted, a change composes everything from the root. */
    public ScopeUpdateScope endRestartGroup() {
        endGroup();
        return null;
    }

    public void startReplaceGroup(int key) {
        startGroup(key);
    }

    /** Ends a replace group; true also ends the view node started inside it. */
    public void endNode(boolean node) {
        if (node) {
            parents.pop();
        }
        endGroup();
    }

    /** Every body runs on each composition: nothing is skipped. */
    public boolean shouldExecute(int changed, boolean mayRun) {
        return true;
    }

    public void skipToGroupEnd() {
    }

    public Object rememberedValue() {
        slot = nextSlot();
        return slots.containsKey(slot) ? slots.get(slot) : Sentinels.EMPTY;
    }

    public void updateRememberedValue(Object value) {
        slots.put(slot, value);
    }

    public boolean changed(Object value) {
        String key = nextSlot();
        boolean changed = !slots.containsKey(key) || !Objects.equals(slots.get(key), value);
        slots.put(key, value);
        return changed;
    }

    public boolean changed(boolean value) {
        return changed((Object) value);
    }

    public boolean changedInstance(Object value) {
        String key = nextSlot();
        boolean changed = !slots.containsKey(key) || slots.get(key) != value;
        slots.put(key, value);
        return changed;
    }

    public Object consume(CompositionLocal key) {
        Map<CompositionLocal, Object> values = locals.peek();
        return values.containsKey(key) ? values.get(key) : key.defaultFactory.invoke();
    }

    void provide(ProvidedValue[] pairs, ComposableLambda2 content, int changed) {
        Map<CompositionLocal, Object> values = new HashMap<>(locals.peek());
        for (ProvidedValue pair : pairs) {
            values.put(pair.key, pair.value);
        }
        locals.push(values);
        content.invoke(this, changed);
        locals.pop();
    }

    void sideEffect(Function0 effect) {
        effects.add(effect);
    }

    /** Adds a view to the current container. */
    <T extends View> T add(T view) {
        parents.peek().addView(view);
        return view;
    }

    /** Adds a container; what is composed next goes into it until {@link #pop()}. */
    <T extends ViewGroup> T push(T group) {
        add(group);
        parents.push(group);
        return group;
    }

    void pop() {
        parents.pop();
    }

    /** Every node is made anew: the composition is rebuilt from the root. */
    public boolean inserting = true;
    public long compoundKeyHash;

    /** Starts a node's group; createNode then adds its view, which takes what is composed until endNode(true). */
    public void startReusableNode() {
        startGroup(0);
    }

    public void createNode(NodeFactory factory) {
        push(factory.create(root.getContext()));
    }

    public void useNode() {
    }

    public CompositionLocalMap currentCompositionLocalMap() {
        return null;
    }

    ViewGroup currentNode() {
        return parents.peek();
    }
}
