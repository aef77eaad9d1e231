/*
 * Holds a small kind tag and two untyped slots, first and second, whose meaning is set by the
 * constructor that built the instance and assumed by every method that reads them. The
 * constructors pick the tag and fill the slots; the methods then cast the slots to the types that
 * setup implies, so a method called on the wrong setup fails with a cast or null error. The
 * equals, hashCode, toString, visit and onApplyWindowInsets methods switch on the tag, so one
 * instance can act as a pair, a tree visitor or an insets listener. Other methods belong to one
 * setup only: fragment lifecycle forwarding needs a callback list and a FragmentManager, the text
 * helpers need an EditText and its support object, getErrorCode needs a status cache and a
 * checker, and sendText and enqueue need a WebSocket client and connection. The fields are public
 * and mutable, so any holder of the instance shares and can change this state.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Handler;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.styleable.Styleable;
import availability.AvailabilityChecker;
import availability.DefaultAvailabilityChecker;
import bytes.ByteOptions;
import bytes.Bytes;
import bytes.LifecycleScopes;
import bytes.Utf8Buffer;
import callbacks.FontCallback;
import collection.IndexedSet;
import com.dorvetec.notification.care.parental.monitor.R;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import compat.ObjectUtils;
import connection.Connection;
import core.Path;
import core.Registration;
import database.Reference;
import database.Snapshot;
import events.Change;
import events.DataEvent;
import events.QuerySpec;
import fonts.FontCallbackRunnable;
import fonts.FontFailureRunnable;
import fonts.FontResult;
import geometry.Endpoint;
import graphics.EdgeInsets;
import insets.InsetsDispatcher;
import insets.InsetsImpl;
import insets.OnApplyWindowInsetsListener;
import insets.ViewInsets;
import layout.RelativePadding;
import mapping.KindComparator;
import mapping.StatusMapper;
import model.ValuePair;
import sheet.SheetInsetsCallback;
import snapshot.ChildKey;
import snapshot.Index;
import snapshot.IndexedNode;
import snapshot.KeyIndex;
import snapshot.NamedNode;
import snapshot.Node;
import support.Pair;
import tasks.TaskTracker;
import text.EditTextSupport;
import tree.PathLookup;
import tree.TreeVisitor;
import util.JsonEscapes;
import util.StatusUtils;
import websocket.WebSocketClient;
import websocket.WebSocketMessage;

import java.io.EOFException;
import java.io.IOException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ViewWrapper implements OnApplyWindowInsetsListener, TreeVisitor, OnCompleteListener {
   /**
    * Selects the branch in the switching methods; only tags 6, 10, 11, 17, 24, 26 and 27 change a
    * switch, and all other tags fall to the default branch.
    */
   public int kind;
   public Object first;
   public Object second;

   /**
    * Tag 14 with first set to FALSE and second left null.
    */
   public ViewWrapper() {
      this.kind = 14;
      this.first = Boolean.FALSE;
   }

   /**
    * Sets only the tag; both slots stay null until a caller assigns them.
    */
   public ViewWrapper(int kind) {
      this.kind = kind;
   }

   /**
    * Two-stop gradient: each colour is paired with its position, so (a, b) gives colours {a, b} at
    * positions {0.0, 1.0}.
    */
   public ViewWrapper(int start, int end) {
      this.kind = 4;
      this.first = new int[]{start, end};
      this.second = new float[]{0.0F, 1.0F};
   }

   /**
    * Three-stop gradient with the middle colour placed at position 0.5.
    */
   public ViewWrapper(int start, int center, int end) {
      this.kind = 4;
      this.first = new int[]{start, center, end};
      this.second = new float[]{0.0F, 0.5F, 1.0F};
   }

   public ViewWrapper(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   /**
    * Tag 19: an empty cache of availability statuses keyed by minimum APK version, plus the
    * default checker that getErrorCode calls on a cache miss.
    */
   public ViewWrapper(StatusUtils utils) {
      this.kind = 19;
      this.first = new SparseIntArray();
      this.second = DefaultAvailabilityChecker.INSTANCE;
   }

   /**
    * Tag 18: keeps the Resources and the package name that owns a known string, so getStringByName
    * looks names up in that package; a null context throws at once.
    */
   public ViewWrapper(Context context) {
      this.kind = 18;
      Objects.requireNonNull(context);
      Resources resources = context.getResources();
      this.first = resources;
      this.second = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
   }

   /**
    * Tag 0: the EditText plus its support object, used by filterKeyListener, readAttributes and
    * wrapInputConnection.
    */
   public ViewWrapper(EditText editText) {
      this.kind = 0;
      this.first = editText;
      this.second = new EditTextSupport(editText);
   }

   public ViewWrapper(TextView textView) {
      this.kind = 1;
      Objects.requireNonNull(textView);
      this.first = textView;
   }

   /**
    * Tag 3: the card goes in second and first stays null; setShadowPadding reads only second.
    */
   public ViewWrapper(CardView cardView) {
      this.kind = 3;
      this.second = cardView;
   }

   /**
    * Tag 7: a copy-on-write list of callbacks, whose iterators see a snapshot, so the dispatch
    * methods can walk it while it is being changed, plus the owning FragmentManager.
    */
   public ViewWrapper(FragmentManager fragmentManager) {
      this.kind = 7;
      this.first = new CopyOnWriteArrayList();
      this.second = fragmentManager;
   }

   /**
    * Tag 10: the pager and a Rect that onApplyWindowInsets reuses on every call to hold the
    * minimum insets.
    */
   public ViewWrapper(ViewPager viewPager) {
      this.kind = 10;
      this.second = viewPager;
      this.first = new Rect();
   }

   /**
    * Tag 29: the query spec and its index; collectMatchingNodes reads the path from the spec and
    * checks the index against the event cache.
    */
   public ViewWrapper(QuerySpec spec) {
      this.kind = 29;
      this.first = spec;
      this.second = spec.params.index;
   }

   /**
    * Tag 17: the owner and a list of "key=value" strings that addEntry fills and toString prints
    * after the owner's simple class name.
    */
   public ViewWrapper(Object owner) {
      this.kind = 17;
      Objects.requireNonNull(owner);
      this.second = owner;
      this.first = new ArrayList();
   }

   /**
    * Takes its arguments in the order second, first, kind, unlike the (kind, first, second)
    * constructor, so swapping the two constructors swaps the slots.
    */
   public ViewWrapper(Object second, Object first, int kind) {
      this.kind = kind;
      this.second = second;
      this.first = first;
   }

   /**
    * Tag 16 with a fixed name in first; a null or empty version is stored as null rather than as
    * the empty string.
    */
   public ViewWrapper(String version) {
      this.kind = 16;
      this.first = "LibraryVersion";
      if (version != null && version.length() > 0) {
         this.second = version;
      } else {
         this.second = null;
      }

   }

   /**
    * Tag 4 from lists: positions must hold at least as many entries as colors, or get throws, and
    * a null element fails when it is unboxed.
    */
   public ViewWrapper(ArrayList colors, ArrayList positions) {
      this.kind = 4;
      int size = colors.size();
      this.first = new int[size];
      this.second = new float[size];

      for(int i = 0; i < size; ++i) {
         ((int[])this.first)[i] = (Integer)colors.get(i);
         ((float[])this.second)[i] = (Float)positions.get(i);
      }

   }

   /**
    * The FALSE set just above is overwritten by pair.left, so first ends up holding the pair's
    * left value.
    */
   public ViewWrapper(ValuePair pair) {
      this.kind = 14;
      this.first = Boolean.FALSE;
      Objects.requireNonNull(pair);
      this.first = pair.left;
      this.second = pair.right;
   }

   /**
    * Tag 20: stores the two endpoints; a null endpoint throws before either slot is set.
    */
   public ViewWrapper(Endpoint lower, Endpoint upper) {
      this.kind = 20;
      Objects.requireNonNull(lower);
      Objects.requireNonNull(upper);
      boolean valid;
      if (0.0F <= 0.0F) {
         valid = true;
      } else {
         valid = false;
      }

      if (valid) {
         this.first = lower;
         this.second = upper;
      } else {
         throw new IllegalArgumentException();
      }
   }

   /**
    * Tag 25: registers this instance as the client's listener, so the client's callbacks arrive
    * here; the client goes in first and the connection in second.
    */
   public ViewWrapper(Connection connection, WebSocketClient client) {
      this.kind = 25;
      this.second = connection;
      this.first = client;
      client.listener = this;
   }

   /**
    * Same setup as the two-argument form; the third argument is not read.
    */
   public ViewWrapper(Connection connection, WebSocketClient client, int unused) {
      this(connection, client);
      this.kind = 25;
   }

   /**
    * Encodes each string as a JSON string literal, then returns tag 12 holding a copy of the input
    * array and a ByteOptions built from the encoded bytes, in the same order.
    */
   public static ViewWrapper encodeStrings(String... strings) {
      try {
         Bytes[] encodedStrings = new Bytes[strings.length];
         Utf8Buffer buffer = new Utf8Buffer();

         // Each string is written as a quoted, escaped JSON literal.
         for (int i = 0; i < strings.length; i++) {
            String string = strings[i];
            String[] replacements = JsonEscapes.replacementChars;
            buffer.writeByte(34);
            int length = string.length();
            int last = 0;

            // Copies runs of characters that need no escape in one write: for "a\nb", if newline
            // has a replacement, this writes "a", then the replacement, sets last to 2, and the
            // tail "b" is written after the loop.
            for (int j = 0; j < length; j++) {
               char charAt = string.charAt(j);
               // Characters below 128 index the replacement table, where null means the character
               // is copied as is; U+2028 and U+2029 are escaped because JavaScript treats them as
               // line terminators.
               String replacement = charAt < 128 ? replacements[charAt] : charAt == 8232 ? "\\u2028" : charAt == 8233 ? "\\u2029" : null;
               if (replacement != null) {
                  if (last < j) {
                     buffer.writeUtf8(last, j, string);
                  }
                  buffer.writeUtf8(0, replacement.length(), replacement);
                  last = j + 1;
               }
            }

            // Flushes the unescaped tail, or the whole string when nothing needed escaping.
            if (last < length) {
               buffer.writeUtf8(last, length, string);
            }

            buffer.writeByte(34);
            // Drops the leading quote and keeps the trailing one.
            buffer.readByte();
            byte[] data;
            try {
               // Reads exactly the bytes in the buffer, so it is empty again before the next
               // string is written.
               data = buffer.readByteArray(buffer.size);
            } catch (EOFException e) {
               throw new AssertionError(e);
            }

            encodedStrings[i] = (new Bytes(data));
         }

         // The copy keeps later changes to the caller's array from altering the stored strings.
         String[] clone = strings.clone();
         ByteOptions byteStrings = ByteOptions.of(encodedStrings);
         return new ViewWrapper(12, clone, byteStrings);
      } catch (IOException e) {
         throw new AssertionError(e);
      }
   }

   /**
    * Needs tag 17's list in first; StringBuilder prints a null value as "null", so addEntry(null,
    * "k") adds "k=null".
    */
   public final void addEntry(Object value, String key) {
      List entries = (List)this.first;
      StringBuilder builder = new StringBuilder();
      builder.append(key);
      builder.append("=");
      builder.append(value);
      entries.add(builder.toString());
   }

   /**
    * Keeps the changes whose type matches eventType, sorts them with KindComparator, then loops
    * over changes on the outside and registrations on the inside, so events come out grouped by
    * change in sorted order; events are appended only when eventType is 5.
    */
   public final void collectMatchingNodes(ArrayList events, int eventType, ArrayList changes, List registrations, IndexedNode eventCache) {
      ArrayList matching = new ArrayList();
      for (Change change : (ArrayList<Change>) changes) {
         if (StatusMapper.matches(change.type, eventType)) {
            matching.add(change);
         }
      }

      Collections.sort(matching, new KindComparator(this, 4));

      for (Change change : (ArrayList<Change>) matching) {
         for (Registration registration : (List<Registration>) registrations) {
            Objects.requireNonNull(registration);
            if (eventType == 5) {
               int changeType;
               Change prepared;
               // Changes whose type matches 5 or 1 are used as they are; the others are rebuilt
               // from their type, node, child key and previous value after the event cache has
               // been checked.
               if (!StatusMapper.matches(change.type, 5) && !StatusMapper.matches(changeType = change.type, 1)) {
                  IndexedNode changeNode = change.node;
                  Node node = changeNode.node;
                  Index index = (Index)this.second;
                  KeyIndex keyIndex = KeyIndex.INSTANCE;
                  Index cacheIndex = eventCache.index;
                  // The cache must be indexed either by key or by this query's index; any other
                  // index throws before ensureIndexed runs.
                  if (!cacheIndex.equals(keyIndex) && !cacheIndex.equals(index)) {
                     throw new IllegalArgumentException("Index not available in IndexedNode!");
                  }

                  eventCache.ensureIndexed();
                  boolean fallback = ObjectUtils.equal(eventCache.indexed, IndexedNode.FALLBACK);
                  ChildKey childKey = change.childKey;
                  if (fallback) {
                     eventCache.node.keyBefore(childKey);
                  } else {
                     IndexedSet indexed = eventCache.indexed;
                     NamedNode named = new NamedNode(childKey, node);
                     NamedNode previous = (NamedNode)indexed.map.lowerKey(named);
                  }

                  prepared = new Change(changeType, changeNode, childKey, change.previous);
               } else {
                  prepared = change;
               }

               // Each event's snapshot points at the query's path in the registration's repo and
               // carries the prepared change's node.
               Path path = ((QuerySpec)this.first).path;
               Reference reference = new Reference(registration.repo, path);
               Snapshot snapshot = new Snapshot(reference, prepared.node);
               events.add(new DataEvent(registration, snapshot));
            }
         }
      }

   }

   /**
    * Forwards to the parent fragment's manager first, always with true, so the callbacks of outer
    * managers run before this manager's own list; an empty callback list returns normally.
    */
   public final void dispatchOnFragmentPreCreated(boolean fromParent) {
      Fragment parent = ((FragmentManager)this.second).parent;
      if (parent != null) {
         parent.getParentFragmentManager().lifecycleCallbacksDispatcher.dispatchOnFragmentPreCreated(true);
      }
      Iterator iterator = ((CopyOnWriteArrayList)this.first).iterator();
      if (iterator.hasNext()) {
         StatusUtils.castCallback(iterator.next());
         throw null;
      }
   }

   /**
    * Also reads the host's context, so a manager with no host fails here before anything is
    * forwarded.
    */
   public final void dispatchOnFragmentPreAttached(boolean fromParent) {
      FragmentManager fragmentManager = (FragmentManager)this.second;
      Context context = fragmentManager.host.context;
      Fragment parent = fragmentManager.parent;
      if (parent != null) {
         parent.getParentFragmentManager().lifecycleCallbacksDispatcher.dispatchOnFragmentPreAttached(true);
      }
      Iterator iterator = ((CopyOnWriteArrayList)this.first).iterator();
      if (iterator.hasNext()) {
         StatusUtils.castCallback(iterator.next());
         throw null;
      }
   }

   /**
    * Same parent-first order as dispatchOnFragmentPreCreated.
    */
   public final void dispatchOnFragmentCreated(boolean fromParent) {
      Fragment parent = ((FragmentManager)this.second).parent;
      if (parent != null) {
         parent.getParentFragmentManager().lifecycleCallbacksDispatcher.dispatchOnFragmentCreated(true);
      }
      Iterator iterator = ((CopyOnWriteArrayList)this.first).iterator();
      if (iterator.hasNext()) {
         StatusUtils.castCallback(iterator.next());
         throw null;
      }
   }

   public final void dispatchOnFragmentActivityCreated(boolean fromParent) {
      Fragment parent = ((FragmentManager)this.second).parent;
      if (parent != null) {
         parent.getParentFragmentManager().lifecycleCallbacksDispatcher.dispatchOnFragmentActivityCreated(true);
      }
      Iterator iterator = ((CopyOnWriteArrayList)this.first).iterator();
      if (iterator.hasNext()) {
         StatusUtils.castCallback(iterator.next());
         throw null;
      }
   }

   public final void dispatchOnFragmentViewCreated(boolean fromParent) {
      Fragment parent = ((FragmentManager)this.second).parent;
      if (parent != null) {
         parent.getParentFragmentManager().lifecycleCallbacksDispatcher.dispatchOnFragmentViewCreated(true);
      }
      Iterator iterator = ((CopyOnWriteArrayList)this.first).iterator();
      if (iterator.hasNext()) {
         StatusUtils.castCallback(iterator.next());
         throw null;
      }
   }

   public final void dispatchOnFragmentStarted(boolean fromParent) {
      Fragment parent = ((FragmentManager)this.second).parent;
      if (parent != null) {
         parent.getParentFragmentManager().lifecycleCallbacksDispatcher.dispatchOnFragmentStarted(true);
      }
      Iterator iterator = ((CopyOnWriteArrayList)this.first).iterator();
      if (iterator.hasNext()) {
         StatusUtils.castCallback(iterator.next());
         throw null;
      }
   }

   /**
    * Like dispatchOnFragmentPreAttached, it reads the host's context first and needs a non-null
    * host.
    */
   public final void dispatchOnFragmentAttached(boolean fromParent) {
      FragmentManager fragmentManager = (FragmentManager)this.second;
      Context context = fragmentManager.host.context;
      Fragment parent = fragmentManager.parent;
      if (parent != null) {
         parent.getParentFragmentManager().lifecycleCallbacksDispatcher.dispatchOnFragmentAttached(true);
      }
      Iterator iterator = ((CopyOnWriteArrayList)this.first).iterator();
      if (iterator.hasNext()) {
         StatusUtils.castCallback(iterator.next());
         throw null;
      }
   }

   public final void dispatchOnFragmentResumed(boolean fromParent) {
      Fragment parent = ((FragmentManager)this.second).parent;
      if (parent != null) {
         parent.getParentFragmentManager().lifecycleCallbacksDispatcher.dispatchOnFragmentResumed(true);
      }
      Iterator iterator = ((CopyOnWriteArrayList)this.first).iterator();
      if (iterator.hasNext()) {
         StatusUtils.castCallback(iterator.next());
         throw null;
      }
   }

   public final void dispatchOnFragmentPaused(boolean fromParent) {
      Fragment parent = ((FragmentManager)this.second).parent;
      if (parent != null) {
         parent.getParentFragmentManager().lifecycleCallbacksDispatcher.dispatchOnFragmentPaused(true);
      }
      Iterator iterator = ((CopyOnWriteArrayList)this.first).iterator();
      if (iterator.hasNext()) {
         StatusUtils.castCallback(iterator.next());
         throw null;
      }
   }

   public final void dispatchOnFragmentStopped(boolean fromParent) {
      Fragment parent = ((FragmentManager)this.second).parent;
      if (parent != null) {
         parent.getParentFragmentManager().lifecycleCallbacksDispatcher.dispatchOnFragmentStopped(true);
      }
      Iterator iterator = ((CopyOnWriteArrayList)this.first).iterator();
      if (iterator.hasNext()) {
         StatusUtils.castCallback(iterator.next());
         throw null;
      }
   }

   public final void dispatchOnFragmentSaveInstanceState(boolean fromParent) {
      Fragment parent = ((FragmentManager)this.second).parent;
      if (parent != null) {
         parent.getParentFragmentManager().lifecycleCallbacksDispatcher.dispatchOnFragmentSaveInstanceState(true);
      }
      Iterator iterator = ((CopyOnWriteArrayList)this.first).iterator();
      if (iterator.hasNext()) {
         StatusUtils.castCallback(iterator.next());
         throw null;
      }
   }

   public final void dispatchOnFragmentViewDestroyed(boolean fromParent) {
      Fragment parent = ((FragmentManager)this.second).parent;
      if (parent != null) {
         parent.getParentFragmentManager().lifecycleCallbacksDispatcher.dispatchOnFragmentViewDestroyed(true);
      }
      Iterator iterator = ((CopyOnWriteArrayList)this.first).iterator();
      if (iterator.hasNext()) {
         StatusUtils.castCallback(iterator.next());
         throw null;
      }
   }

   /**
    * Same parent-first forwarding as the other dispatch methods.
    */
   public final void dispatchOnFragmentDestroyed(boolean fromParent) {
      Fragment parent = ((FragmentManager)this.second).parent;
      if (parent != null) {
         parent.getParentFragmentManager().lifecycleCallbacksDispatcher.dispatchOnFragmentDestroyed(true);
      }
      Iterator iterator = ((CopyOnWriteArrayList)this.first).iterator();
      if (iterator.hasNext()) {
         StatusUtils.castCallback(iterator.next());
         throw null;
      }
   }

   public final void dispatchOnFragmentDetached(boolean fromParent) {
      Fragment parent = ((FragmentManager)this.second).parent;
      if (parent != null) {
         parent.getParentFragmentManager().lifecycleCallbacksDispatcher.dispatchOnFragmentDetached(true);
      }
      Iterator iterator = ((CopyOnWriteArrayList)this.first).iterator();
      if (iterator.hasNext()) {
         StatusUtils.castCallback(iterator.next());
         throw null;
      }
   }

   /**
    * Wraps this instance and the message in a TaskRunnable and hands it to the connection's
    * executor, so the message is handled when that executor runs it, not on the calling thread.
    */
   public final void enqueue(WebSocketMessage message) {
      ((Connection)this.second).executor.execute(new TaskRunnable(9, this, message));
   }

   /**
    * Tag 11 equals any Pair whose first and second match these slots; every other tag falls back
    * to Object identity.
    */
   @Override
   public final boolean equals(Object other) {
      switch(this.kind) {
      case 11:
         if (!(other instanceof Pair)) {
            return false;
         } else {
            Pair pair = (Pair)other;
            return ObjectUtils.equal(pair.first, this.first) && ObjectUtils.equal(pair.second, this.second);
         }
      default:
         return super.equals(other);
      }
   }

   /**
    * Number key listeners are returned unchanged; any other listener is passed through the helper.
    */
   public final KeyListener filterKeyListener(KeyListener listener) {
      return !(listener instanceof NumberKeyListener) ? ((EditTextSupport)this.second).helper.getKeyListener(listener) : listener;
   }

   /**
    * Returns 0 when the client needs no Play services; otherwise it gives the cached status for
    * the client's minimum APK version, where -1 marks a version that has not been checked yet.
    */
   public final int getErrorCode(Context context, Api.Client client) {
      Objects.requireNonNull(context);
      Objects.requireNonNull(client);
      if (!client.requiresGooglePlayServices()) {
         return 0;
      } else {
         int minApkVersion = client.getMinApkVersion();
         int status = ((SparseIntArray)this.first).get(minApkVersion, -1);
         if (status == -1) {
            // A newer cached version that is already available makes this one available too.
            int cached = 0;
            int index = 0;

            // Example: the cache holds version 20 with status 0 and the client needs 15, so the
            // scan stops at 20, cached stays 0, and the checker is never called.
            while(true) {
               if (index >= ((SparseIntArray)this.first).size()) {
                  cached = -1;
                  break;
               }

               int key = ((SparseIntArray)this.first).keyAt(index);
               if (key > minApkVersion && ((SparseIntArray)this.first).get(key) == 0) {
                  break;
               }

               ++index;
            }

            if (cached == -1) {
               // No newer version is known to be available, so the checker decides, and its answer
               // is cached below for later calls.
               status = ((AvailabilityChecker)this.second).getStatus(context, minApkVersion);
            } else {
               status = cached;
            }

            ((SparseIntArray)this.first).put(minApkVersion, status);
            return status;
         } else {
            return status;
         }
      }
   }

   /**
    * getIdentifier returns 0 for an unknown name, and this turns that into null instead of letting
    * getString throw.
    */
   public final String getStringByName(String name) {
      int identifier = ((Resources)this.first).getIdentifier(name, "string", (String)this.second);
      return identifier == 0 ? null : ((Resources)this.first).getString(identifier);
   }

   /**
    * Tag 11 XORs the hashes of the two slots, counting null as 0, so a first with hash 6 and a
    * second with hash 3 give 5.
    */
   @Override
   public final int hashCode() {
      switch(this.kind) {
      case 11:
         Object firstValue = this.first;
         int hash = firstValue == null ? 0 : firstValue.hashCode();
         Object secondValue = this.second;
         return hash ^ (secondValue != null ? secondValue.hashCode() : 0);
      default:
         return super.hashCode();
      }
   }

   /**
    * Removes the completion source from the tracker's pending set under the tracker's lock, so
    * concurrent updates to that set stay consistent; the task's result is not read.
    */
   @Override
   public final void onComplete(Task task) {
      TaskTracker tracker = (TaskTracker)this.first;
      TaskCompletionSource source = (TaskCompletionSource)this.second;
      synchronized(tracker.lock) {
         tracker.pending.remove(source);
      }
   }

   @Override
   public final ViewInsets onApplyWindowInsets(View view, ViewInsets insets) {
      switch(this.kind) {
      // Lets the pager apply the insets first; if they were not consumed, each child gets them
      // dispatched and each side is reduced to the smallest value the pager or any child returned.
      case 10: {
         ViewInsets applied = InsetsDispatcher.onApply(view, insets);
         if (!applied.impl.isConsumed()) {
            Rect bounds = (Rect)this.first;
            bounds.left = applied.left();
            bounds.top = applied.top();
            bounds.right = applied.right();
            bounds.bottom = applied.bottom();
            int childCount = ((ViewPager)this.second).getChildCount();

            for(int i = 0; i < childCount; ++i) {
               ViewInsets childInsets = InsetsDispatcher.dispatch(((ViewPager)this.second).getChildAt(i), applied);
               // Example: the pager leaves top 24 and the children return tops 24 and 10, so the
               // returned insets have top 10.
               bounds.left = Math.min(childInsets.left(), bounds.left);
               bounds.top = Math.min(childInsets.top(), bounds.top);
               bounds.right = Math.min(childInsets.right(), bounds.right);
               bounds.bottom = Math.min(childInsets.bottom(), bounds.bottom);
            }

            applied = applied.replace(bounds.left, bounds.top, bounds.right, bounds.bottom);
         }

         return applied;
      }
      default: {
         SheetInsetsCallback callback = (SheetInsetsCallback)this.first;
         RelativePadding padding = (RelativePadding)this.second;
         // Initial relative padding captured when the callback was set up; the new padding adds
         // the insets to these values instead of to the current padding, so repeated calls do not
         // stack up.
         int start = padding.start;
         int end = padding.end;
         int bottom = padding.bottom;
         InsetsImpl impl = insets.impl;
         EdgeInsets systemInsets = impl.getInsets(WindowInsetsCompat.Type.systemBars());
         EdgeInsets gestureInsets = impl.getInsets(WindowInsetsCompat.Type.mandatorySystemGestures());
         BottomSheetBehavior behavior = callback.behavior;
         behavior.insetTop = systemInsets.top;
         boolean rtl = LifecycleScopes.isLayoutRtl(view);
         int paddingBottom = view.getPaddingBottom();
         int paddingLeft = view.getPaddingLeft();
         int paddingRight = view.getPaddingRight();
         boolean fitBottom = behavior.paddingBottomSystemWindowInsets;
         if (fitBottom) {
            // Also records the bottom inset on the behavior, so the peek height update below can
            // use it.
            paddingBottom = (behavior.insetBottom = insets.bottom()) + bottom;
         }

         if (behavior.paddingLeftSystemWindowInsets) {
            // In right-to-left layouts the left edge is the end, so the end padding is used there;
            // with LTR, start 16 and a system left inset of 8 give 24.
            paddingLeft = (rtl ? end : start) + systemInsets.left;
         }

         if (behavior.paddingRightSystemWindowInsets) {
            paddingRight = (!rtl ? end : start) + systemInsets.right;
         }

         ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)view.getLayoutParams();
         // Starts at 1 and ends at 0 only when neither the left nor the right margin changed, so
         // setLayoutParams runs only if some margin was changed.
         int changed = 1;
         int leftChanged;
         if (behavior.marginLeftSystemWindowInsets && layoutParams.leftMargin != systemInsets.left) {
            layoutParams.leftMargin = systemInsets.left;
            leftChanged = 1;
         } else {
            leftChanged = 0;
         }

         if (behavior.marginRightSystemWindowInsets && layoutParams.rightMargin != systemInsets.right) {
            layoutParams.rightMargin = systemInsets.right;
         } else {
            changed = leftChanged;
         }

         if (behavior.marginTopSystemWindowInsets && layoutParams.topMargin != systemInsets.top) {
            layoutParams.topMargin = systemInsets.top;
            view.setLayoutParams(layoutParams);
         } else if (changed != 0) {
            view.setLayoutParams(layoutParams);
         }

         // Top padding keeps its current value; only left, right and bottom follow the insets.
         view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
         boolean useGestureInsets = callback.useGestureInsets;
         if (useGestureInsets) {
            behavior.gestureInsetBottom = gestureInsets.bottom;
         }

         // Peek height depends on the bottom and gesture insets, so it is recomputed only when one
         // of them was updated.
         if (fitBottom || useGestureInsets) {
            behavior.updatePeekHeight();
         }

         // Returns the insets unchanged, so they are not consumed and still reach other views.
         return insets;
      }
      }
   }

   /**
    * A reason of 0 means success and posts the typeface; any other reason posts a failure
    * runnable; either way the callback runs on the handler's thread, not the caller's.
    */
   public final void postResult(FontResult result) {
      int reason = result.reason;
      if (reason == 0) {
         FontCallback callback = (FontCallback)this.first;
         ((Handler)this.second).post(new FontCallbackRunnable(this, callback, result.typeface, 0));
      } else {
         FontCallback callback = (FontCallback)this.first;
         ((Handler)this.second).post(new FontFailureRunnable(this, reason, 3, callback));
      }
   }

   /**
    * Defaults to enabled when attribute 14 is absent; the TypedArray is recycled in the finally
    * block even if reading it throws, and only then is the helper updated.
    */
   public final void readAttributes(AttributeSet attrs, int defStyleAttr) {
      TypedArray array = ((EditText)this.first).getContext().obtainStyledAttributes(attrs, Styleable.emptyAttrsI, defStyleAttr, 0);
      boolean enabled = true;

      try {
         if (array.hasValue(14)) {
            enabled = array.getBoolean(14, true);
         }
      } finally {
         array.recycle();
      }

      ((EditTextSupport)this.second).helper.setEnabled(enabled);
   }

   /**
    * Locks the client so that frames sent from different threads are not interleaved; 1 is the
    * WebSocket text-frame opcode, and the text is sent as UTF-8.
    */
   public final void sendText(String text) {
      WebSocketClient client = (WebSocketClient)this.first;
      synchronized(client) {
         client.sendFrame((byte) 1, text.getBytes(WebSocketClient.UTF8));
      }
   }

   /**
    * Stores the shadow padding, then applies each side plus the matching side of the content
    * padding. Example: shadow left 4 and content padding left 12 give 16.
    */
   public final void setShadowPadding(int left, int top, int right, int bottom) {
      CardView card = (CardView)this.second;
      card.shadowBounds.set(left, top, right, bottom);
      CardView.superSetPadding(card, left + card.contentPadding.left, top + card.contentPadding.top, right + card.contentPadding.right,
            bottom + card.contentPadding.bottom);
   }

   @Override
   public final String toString() {
      // Tag 6 casts both slots to EdgeInsets, so a tag-6 instance holding other types throws a
      // ClassCastException here.
      switch(this.kind) {
      case 6:
         return "Bounds{lower=" + (EdgeInsets)this.first + " upper=" + (EdgeInsets)this.second + "}";
      case 11:
         StringBuilder pairBuilder = new StringBuilder("Pair{");
         pairBuilder.append(this.first);
         pairBuilder.append(" ");
         pairBuilder.append(this.second);
         pairBuilder.append("}");
         return pairBuilder.toString();
      case 17:
         // Tag 17: an owner of class Foo with entries "a=1" and "b=2" prints as "Foo{a=1, b=2}",
         // and an empty list prints as "Foo{}".
         StringBuilder builder = new StringBuilder(100);
         builder.append(this.second.getClass().getSimpleName());
         builder.append('{');
         int size = ((List)this.first).size();

         for(int i = 0; i < size; ++i) {
            builder.append((String)((List)this.first).get(i));
            if (i < size - 1) {
               builder.append(", ");
            }
         }

         builder.append('}');
         return builder.toString();
      default:
         return super.toString();
      }
   }

   @Override
   public final Object visit(Path path, Object value, Object accumulator) {
      // Returned values become the next accumulator: tags 27 and default return null, so they only
      // collect, while tag 24 counts.
      switch(this.kind) {
      case 24:
         Integer count = (Integer)accumulator;
         // Counts the paths that the lookup does not find: starting from 0, three paths with one
         // missing give 1; the accumulator must be an Integer.
         return ((PathLookup)this.first).lookup(path) == null ? count.intValue() + 1 : count.intValue();
      case 26:
         // Value must be a non-null Boolean; a false value is passed on to the inner visitor with
         // a null value, and a true value leaves the accumulator unchanged.
         return !((Boolean)value).booleanValue() ? ((TreeVisitor)this.first).visit(path, null, accumulator) : accumulator;
      case 27:
         ((ArrayList)this.first).add(value);
         return null;
      default:
         ((List)this.first).add(new AbstractMap.SimpleImmutableEntry(path, value));
         return null;
      }
   }

   /**
    * A null connection stays null; otherwise the helper wraps it using the editor info.
    */
   public final InputConnection wrapInputConnection(InputConnection connection, EditorInfo info) {
      EditTextSupport support;
      if (connection == null) {
         support = (EditTextSupport)this.second;
         Objects.requireNonNull(support);
         connection = null;
      } else {
         support = (EditTextSupport)this.second;
         connection = support.helper.onCreateInputConnection(connection, info);
      }

      return connection;
   }
}
