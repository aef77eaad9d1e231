/*
 * Plain JUnit tests of ViewWrapper's non-Android kinds, each chosen by an int kind or by the type
 * of the first constructor argument. They cover string encoding into escaped byte literals,
 * toString and equality for several kinds, path visitors that count, filter and collect, and one
 * event per registration from a list of changes. They also cover dropping a finished task from
 * TaskTracker, a WebSocket message sent later on the connection's executor, and fragment lifecycle
 * events reaching the parent manager's callbacks.
 */
package app.ui;

import static java.nio.charset.StandardCharsets.UTF_8;
import static java.util.stream.Collectors.joining;
import static org.junit.Assert.*;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import bytes.*;
import com.google.android.gms.tasks.TaskCompletionSource;
import connection.Connection;
import core.*;
import events.*;
import graphics.EdgeInsets;
import java.io.ByteArrayOutputStream;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import snapshot.*;
import support.Pair;
import tasks.TaskTracker;
import tree.PathLookup;
import websocket.*;

public class ViewWrapperTest {
    @Test
    public void encodeStringsStoresEscapedLiteralsWithoutLeadingQuote() {
        ViewWrapper options = ViewWrapper.encodeStrings("a\"\u00e9\u2028", "c");
        List<Bytes> bytes = ((ByteOptions) options.second).byteStrings;
        assertEquals("a\\\"\u00e9\\u2028\"", new String(bytes.get(0).data, UTF_8));
        assertEquals("c\"", new String(bytes.get(1).data, UTF_8));
        assertArrayEquals(new String[]{"a\"\u00e9\u2028", "c"}, (String[]) options.first);
    }

    @Test
    public void toStringDescribesKinds6And11And17() {
        // Wrapping a plain object prints its simple class name, followed by its entries as
        // name=value in insertion order.
        ViewWrapper owner = new ViewWrapper((Object) new StringBuilder());
        owner.addEntry(3, "x");
        owner.addEntry(4, "y");
        assertEquals("StringBuilder{x=3, y=4}", owner.toString());
        assertEquals("Pair{a b}", new ViewWrapper(11, "a", "b").toString());
        assertEquals("Bounds{lower=Insets{left=1, top=2, right=3, bottom=4} upper=Insets{left=0, top=0, right=0, bottom=5}}",
                new ViewWrapper(6, new EdgeInsets(1, 2, 3, 4), new EdgeInsets(0, 0, 0, 5)).toString());
    }

    @Test
    public void pairKindEqualsPairOfSameValuesAndXorsHashes() {
        // Kind 11 equals a Pair holding equal values, nulls included. Its hash is the XOR of the
        // two element hashes.
        ViewWrapper pair = new ViewWrapper(11, "a", null);
        assertTrue(pair.equals(new Pair("a", null)));
        assertFalse(pair.equals(new Pair("a", "b")));
        assertEquals("a".hashCode() ^ "b".hashCode(), new ViewWrapper(11, "a", "b").hashCode());
    }

    @Test
    public void visitCountsForwardsAndCollectsByKind() {
        Path known = new Path("a");
        Path unknown = new Path("b");
        // Kind 24 adds one to the count when the lookup finds nothing (2 becomes 3) and leaves it
        // at 2 for a known path.
        ViewWrapper counter = new ViewWrapper(24, (PathLookup) path -> path == known ? "x" : null, null);
        assertEquals(3, counter.visit(unknown, null, 2));
        assertEquals(2, counter.visit(known, null, 2));
        ArrayList<Object> values = new ArrayList<>();
        // Only the false visit reaches the inner kind-27 collector, which leaves a single null
        // entry in its list.
        ViewWrapper falseOnly = new ViewWrapper(26, new ViewWrapper(27, values, null), null);
        falseOnly.visit(known, true, null);
        falseOnly.visit(known, false, null);
        assertEquals(Collections.singletonList(null), values);
        List<Object> entries = new ArrayList<>();
        // Kind 28 records each visit as a path and value entry.
        new ViewWrapper(28, entries, null).visit(known, 7, null);
        assertEquals(List.of(new AbstractMap.SimpleImmutableEntry<>(known, 7)), entries);
    }

    @Test
    public void valueChangesGiveOneEventPerRegistrationInKeyOrder() {
        Path path = new Path("q");
        ViewWrapper generator = new ViewWrapper(new QuerySpec(path, new QueryParams(KeyIndex.INSTANCE)));
        IndexedNode a = new IndexedNode(new Node(), KeyIndex.INSTANCE);
        IndexedNode b = new IndexedNode(new Node(), KeyIndex.INSTANCE);
        // Only the type-5 changes count. They are ordered by key, so "a" comes before "b", and
        // each gets one event per registration in list order. Every snapshot carries the query
        // path q.
        ArrayList<Change> changes = new ArrayList<>(List.of(new Change(5, b, new ChildKey("b"), null),
                new Change(1, a, new ChildKey("c"), null), new Change(5, a, new ChildKey("a"), null)));
        Registration first = new Registration("repo");
        List<Registration> registrations = List.of(first, new Registration("repo"));
        ArrayList<DataEvent> events = new ArrayList<>();
        generator.collectMatchingNodes(events, 5, changes, registrations, null);
        assertEquals("a1q,a2q,b1q,b2q", events.stream().map(e -> (e.snapshot.node == a ? "a" : "b")
                + (e.registration == first ? 1 : 2) + e.snapshot.reference.path.value).collect(joining(",")));
        // Asking for type 1 adds nothing, so the list stays at four events.
        generator.collectMatchingNodes(events, 1, changes, registrations, null);
        assertEquals(4, events.size());
    }

    @Test
    public void completedTaskLeavesTracker() {
        TaskTracker tracker = new TaskTracker();
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        tracker.pending.add(source);
        // Runnable::run runs the listener on the completing thread. Kind 2 removes the source from
        // pending even when the task fails.
        source.getTask().addOnCompleteListener(Runnable::run, new ViewWrapper(2, tracker, source));
        assertEquals(1, tracker.pending.size());
        source.setException(new Exception());
        assertTrue(tracker.pending.isEmpty());
    }

    @Test
    public void enqueuedMessageIsSentOnExecutorAsMaskedTextFrame() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        WebSocketClient client = new WebSocketClient(out);
        List<Runnable> queued = new ArrayList<>();
        // The constructor registers the wrapper as the client's listener. enqueue hands the send
        // to the connection's executor, which here only stores it.
        ViewWrapper socket = new ViewWrapper(new Connection(queued::add), client);
        assertSame(socket, client.listener);
        socket.enqueue(new WebSocketMessage("h\u00e9"));
        assertEquals(0, out.size());
        queued.get(0).run();
        byte[] frame = out.toByteArray();
        // Under the WebSocket framing, 0x81 marks a final text frame, and 0x83 sets the mask bit
        // with a payload of 3 bytes: one for h and two for é.
        assertEquals(0x81, frame[0] & 0xff);
        assertEquals(0x83, frame[1] & 0xff);
        byte[] text = new byte[3];
        for (int i = 0; i < 3; i++) {
            // Bytes 2 to 5 hold the mask key. Each payload byte at offset 6 and later is XORed
            // with key byte i mod 4 to unmask it.
            text[i] = (byte) (frame[6 + i] ^ frame[2 + i % 4]);
        }
        assertEquals("h\u00e9", new String(text, UTF_8));
    }

    @Test
    public void fragmentEventsReachParentManagerCallbacks() {
        FragmentManager parent = new FragmentManager();
        FragmentManager child = new FragmentManager();
        // The child manager's parent fragment belongs to the parent manager, so the child's
        // dispatches read the parent's callback list.
        child.parent = new Fragment();
        child.parent.manager = parent;
        int[] reads = {0};
        parent.lifecycleCallbacksDispatcher.first = new CopyOnWriteArrayList<Object>() {
            @Override
            public Iterator<Object> iterator() {
                reads[0]++;
                return super.iterator();
            }
        };
        child.lifecycleCallbacksDispatcher.dispatchOnFragmentCreated(false);
        child.lifecycleCallbacksDispatcher.dispatchOnFragmentDestroyed(false);
        // Two dispatches read the parent's list twice, once each, as counted by the overridden
        // iterator.
        assertEquals(2, reads[0]);
    }
}
