/*
 * Builds a per-session list of `Checks` tip entries, keeps a per-tip boolean flag for each one,
 * and loads tip data asynchronously through a `RemoteProxy`. The constructor resolves its
 * collaborators reflectively from numeric ids plus keys derived from the session id: it computes
 * the edition and enabled flags, creates the proxy, builds the tip list, records each tip with
 * false, computes the subscribed flag and then runs `refreshTipState`. `loadTips` checks a
 * feedback context, collects the ids of flagged tips and starts one of two proxy fetches. A
 * handler chained onto that fetch records the response or the error. `setTipSeen` writes the
 * per-tip flags and `isTipEnabled` reads them; `decodeString` supplies every literal message
 * lazily from a cached table.
 */
package com.intellij.ide.remote.proxy;

import com.intellij.ide.remote.ClientInfo;
import com.intellij.ide.remote.SessionContext;
import com.intellij.ide.consent.ui.ClientChannel;
import com.intellij.ide.consent.ui.ConnectionStatus;
import com.intellij.ide.errorreport.ClientHandle;
import com.intellij.ide.remote.proxy.ClientSession;
import com.intellij.ide.errorreport.RemoteProxy;
import com.intellij.ide.eventlog.Request;
import com.intellij.openapi.application.ex.ApplicationInfoEx;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.subscription.model.TipsResponse;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.Executor;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import com.jetbrains.codeWithMe.model.ArgPacker;
import org.jetbrains.annotations.NotNull;

public final class SubscriptionTipsManager extends BaseSurveyPresenter implements LeafEntry {
  /**
   * Assigned last in the static initializer, after the string table is unpacked, so nothing in
   * that unpacking can log through it.
   */
  private static final Logger LOG;

  /**
   * Fixed at construction: true when the constructor's `clientInfo_` equals the `ClientInfo`
   * returned by a call on the client session.
   */
  private final boolean isSameEdition;
  private final boolean isEnabled;
  private final @NotNull Executor executor;
  private @NotNull RemoteProxy tipsStore;
  private final @NotNull ApplicationInfoEx appInfo;
  /**
   * `LinkedHashMap` keeps insertion order, so iterating it yields tip ids in the order they were
   * first stored, and storing an existing id again changes only its value, not its position.
   */
  private final Map<String, Boolean> visitedTips = new LinkedHashMap<>();
  /**
   * Holds the list returned by the tip-building call in the constructor; it is assigned before the
   * per-tip loop runs.
   */
  private final List<Checks> tips;
  private final boolean isSubscribed;
  /**
   * Encoded entries filled once by the static initializer; `decodeString` turns an entry into text
   * the first time its slot is requested.
   */
  private static final String[] stringTable;
  /**
   * Parallel to `stringTable` with the same 22 slots; a null slot means that entry has not been
   * decoded yet.
   */
  private static final String[] stringCache;

  // per-position masks used when unpacking the string table
  private static final int[] CHUNK_MASK = {22, 106, 53, 23, 125, 56, 115};

  // seed lookup for decodeString, indexed by the first encoded char
  private static final int[] SEEDS = {
      13, 164, 129, 185, 58, 136, 221, 71, 236, 5,
      195, 100, 12, 89, 75, 197, 196, 98, 174, 119,
      178, 20, 241, 116, 248, 181, 156, 6, 111, 69,
      169, 99, 125, 103, 165, 32, 182, 16, 52, 155,
      25, 143, 77, 114, 209, 90, 173, 150, 224, 28,
      154, 252, 96, 70, 191, 86, 190, 235, 201, 15,
      88, 118, 183, 207, 3, 40, 17, 202, 110, 149,
      19, 121, 170, 106, 130, 179, 53, 95, 141, 55,
      177, 147, 115, 198, 120, 54, 117, 46, 51, 9,
      68, 225, 253, 206, 67, 234, 66, 105, 122, 186,
      41, 189, 102, 158, 56, 45, 39, 87, 63, 228,
      172, 244, 176, 31, 85, 92, 1, 210, 231, 113,
      79, 226, 159, 222, 65, 47, 227, 232, 91, 218,
      18, 14, 134, 214, 208, 132, 144, 242, 43, 22,
      250, 168, 223, 59, 135, 247, 62, 26, 166, 246,
      238, 153, 157, 101, 171, 72, 254, 7, 0, 152,
      82, 211, 73, 230, 184, 255, 83, 137, 27, 107,
      199, 33, 29, 76, 49, 194, 239, 139, 219, 44,
      23, 167, 192, 81, 188, 21, 48, 200, 11, 108,
      142, 126, 216, 61, 78, 84, 193, 94, 123, 50,
      245, 34, 24, 128, 217, 160, 204, 124, 35, 37,
      163, 80, 251, 233, 104, 151, 30, 64, 161, 213,
      97, 74, 240, 93, 10, 215, 8, 220, 109, 205,
      60, 249, 4, 237, 42, 140, 112, 57, 131, 146,
      127, 2, 145, 148, 180, 138, 162, 243, 229, 187,
      175, 203, 212, 36, 133, 38
  };

  static {
    // unpack the encoded string table, chunk by chunk, in two parts
    String[] decoded = new String[22];
    // Counts the entries written so far, so each chunk goes into the next slot of `decoded`.
    int count = 0;
    String data = "";
    int dataLength = ""
        .length();
    // A `char` used as a number. Each chunk's length comes from the character just before it, and
    // the first length is set here.
    char chunkLength = '5';
    int position = -1;
    int key = 67;
    boolean lastPart = false;
    while (true) {
      position++;
      // The start is bumped past the length character before the chunk is cut, so the length
      // character itself is never decoded.
      String chunk = data.substring(position, position + chunkLength);
      char[] chars = chunk.toCharArray();
      int i = 0;
      do {
        // Each character is XORed with the part's key combined with a mask that cycles every seven
        // positions. For example, position 8 uses `CHUNK_MASK[1]`.
        chars[i] = (char) (chars[i] ^ (key ^ CHUNK_MASK[i % 7]));
        i++;
      } while (i < chars.length);
      decoded[count++] = new String(chars).intern();
      // Moves past the chunk. While data remains, the character there gives the next chunk's
      // length.
      if ((position += chunkLength) < dataLength) {
        chunkLength = data.charAt(position);
        continue;
      }
      // Two parts are unpacked, each with its own data, first length and key. After the second
      // part the loop ends instead of reloading.
      if (lastPart) {
        break;
      }
      data = "";
      dataLength = ""
          .length();
      chunkLength = '\u0015';
      position = -1;
      key = 104;
      lastPart = true;
    }
    // Publishes the arrays only after both parts are done. `decodeString` depends on both
    // `stringTable` and the empty `stringCache` being in place.
    stringTable = decoded;
    stringCache = new String[22];
    LOG = Logger.getInstance(SubscriptionTipsManager.class);
  }

  /**
   * Each reflective call unwraps `InvocationTargetException`, so callers see the target's own
   * exception. The outer catch passes any `Throwable` through unchanged, checked ones included.
   */
  public SubscriptionTipsManager(final @NotNull long sessionId_, final @NotNull SessionContext sessionContext_, final @NotNull ClientInfo clientInfo_, final @NotNull ClientSession clientSession_, final @NotNull ClientChannel clientChannel_, final @NotNull Executor executor_, final @NotNull ApplicationInfoEx appInfo_, final @NotNull ClientHandle clientHandle_) {
    // The superclass receives a session id altered by a fixed XOR, not the raw id.
    super(sessionContext_, clientInfo_, clientSession_, sessionId_ ^ 0x1CA856424557L, clientChannel_, clientHandle_);
    long sessionId = sessionId_;
    // Each derived key is the session id XORed with its own constant. It is passed as the trailing
    // argument of one specific call below and has no other use.
    long t = sessionId^0x64cbd06521c8L;
    long t1 = sessionId^0x15df53cd5debL;
    long t2 = sessionId^0x7e379df3725L;
    // Splits a 64-bit key into its high 32 bits, the next 16 bits and the low 16 bits. For
    // example, `0x0001000200030004` gives `i = 0x00010002`, `a = 0x0003` and `n = 0x0004`.
    // `isTipEnabled` reassembles a key the same way.
    int i = (int)(t2>>>32);
    int a = (int)(t2<<32>>>48);
    int n = (int)(t2<<48>>>48);
    long t3 = sessionId^0x3f7200bcbdf5L;
    long t4 = sessionId^0x4fae56149ad3L;
    long t5 = sessionId^0xbb132a194e1L;

    try {
      Object[] editionArgs = ArgPacker.args(t);
      Method editionMethod = ArgPacker.method(-3270663086420015321L, sessionId);
      ClientInfo sessionClientInfo;
      try {
        sessionClientInfo = (ClientInfo) editionMethod.invoke(clientSession_, editionArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // `equals` is called on the constructor argument, so a null result from the session call
      // gives false rather than an exception.
      isSameEdition = clientInfo_.equals(sessionClientInfo);

      Object[] enabledArgs = ArgPacker.args(clientInfo_, t1);
      Method enabledMethod = ArgPacker.method(-3288253690383730576L, sessionId);
      boolean enabled;
      try {
        // The reflective result is unboxed. A null return would throw `NullPointerException` here.
        enabled = (Boolean) enabledMethod.invoke(clientSession_, enabledArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      isEnabled = enabled;

      this.executor = executor_;
      // The proxy receives the three pieces split from `t2` rather than a single long key.
      RemoteProxy proxy = new RemoteProxy(clientChannel_, clientSession_, i, clientInfo_, a, (short) n);
      // Stores the proxy into a field of this through reflection, so the assignment happens at
      // this point in construction.
      ArgPacker.field(-3201376157858755343L, sessionId).set(this, proxy);
      this.appInfo = appInfo_;

      Object[] tipsArgs = ArgPacker.args(t3, clientInfo_, clientSession_);
      Method tipsMethod = ArgPacker.method(-3198125744990713606L, sessionId);
      List tipList;
      try {
        // Runs as an instance call while `isSubscribed` is still unassigned, so anything it reads
        // from that field sees false.
        tipList = (List) tipsMethod.invoke(this, tipsArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      tips = tipList;

      // every tip starts out as not visited
      ((List) ArgPacker.field(-3201338921760250609L, sessionId).get(this)).forEach((Consumer<Checks>) tip -> {
        // Uses a fixed key instead of the session id, so lookups inside the loop do not depend on
        // which session built the object.
        try {
          long tipKey = 74397348832962L;
          Object visited = ArgPacker.field(-6496665310023038651L, tipKey).get(this);
          Object[] idArgs = ArgPacker.noArgs();
          Method idMethod = ArgPacker.method(-6496506279856014468L, tipKey);
          Object tipId;
          try {
            tipId = idMethod.invoke(tip, idArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // Records every tip id with false, so before any later update each tip reads as not set.
          Object[] putArgs = ArgPacker.args(tipId, Boolean.valueOf(false));
          Method putMethod = ArgPacker.method(-6371267471658404624L, tipKey);
          try {
            putMethod.invoke(visited, putArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable throwable) {
          throw rethrowUnchecked(throwable);
        }
      });

      Object[] subscribedArgs = ArgPacker.args(clientInfo_, t4, clientSession_);
      Method subscribedMethod = ArgPacker.method(-3262347443036718054L, sessionId);
      boolean subscribed;
      try {
        // Invoked with a null receiver, so the resolved method is static.
        subscribed = (Boolean) subscribedMethod.invoke(null, subscribedArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      isSubscribed = subscribed;

      Object[] refreshArgs = ArgPacker.args(t5);
      Method refreshMethod = ArgPacker.method(-3198225309330709735L, sessionId);
      try {
        // Runs last, after every field above has been assigned, because it reads instance state
        // through reflection.
        refreshMethod.invoke(this, refreshArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable throwable) {
      throw rethrowUnchecked(throwable);
    }
  }

  /**
   * Writes three values through the same resolved method: a computed property, a delay, and a
   * flag. Whether a token is present from `SharedRuntime.currentToken()` decides how the last two
   * are chosen.
   */
  private void refreshTipState(final long sessionId_) {
    try {
      final long t = sessionId_^0x41274dc7e956L;
      String token = SharedRuntime.currentToken();

      Object propertyKey = ArgPacker.field(5151127808549642083L, sessionId_).get(null);
      Object[] valueArgs = ArgPacker.args(ArgPacker.field(5148604516391236078L, sessionId_).get(this));
      Method valueMethod = ArgPacker.method(5106791111229981492L, sessionId_);
      Object propertyValue;
      try {
        // The property value comes from a static call whose only argument is a field of this. It
        // is stored under a key read from a static field.
        propertyValue = valueMethod.invoke(null, valueArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] putArgs = ArgPacker.args(t, propertyKey, propertyValue);
      Method putMethod = ArgPacker.method(5067913163879822745L, sessionId_);
      try {
        putMethod.invoke(this, putArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      SharedRuntime delayKey = (SharedRuntime) ArgPacker.field(5099539916805509426L, sessionId_).get(null);
      boolean changed = ArgPacker.field(5148299068368072786L, sessionId_).getBoolean(this);
      Integer delay;
      // Without a token the delay is 30 when the boolean field is set and null otherwise. With a
      // token it is 1 or 0. For example, no token and a false field stores null under the delay
      // key.
      if (token == null) {
        delay = changed ? 30 : null;
      } else {
        delay = changed ? 1 : 0;
      }
      Object[] delayArgs = ArgPacker.args(t, delayKey, delay);
      Method delayMethod = ArgPacker.method(5067913163879822745L, sessionId_);
      try {
        delayMethod.invoke(this, delayArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      SharedRuntime flagKey = (SharedRuntime) ArgPacker.field(5151024742891098807L, sessionId_).get(null);
      boolean flag = ArgPacker.field(5148299068368072786L, sessionId_).getBoolean(this);
      // Without a token, a false primary field falls back to a second boolean field. With a token,
      // the primary field's value is used as is.
      if (token == null && !flag) {
        flag = ArgPacker.field(5148231281961045368L, sessionId_).getBoolean(this);
      }
      Object[] flagArgs = ArgPacker.args(t, flagKey, Boolean.valueOf(flag));
      Method flagMethod = ArgPacker.method(5067913163879822745L, sessionId_);
      try {
        flagMethod.invoke(this, flagArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable throwable) {
      throw rethrowUnchecked(throwable);
    }
  }

  /**
   * Starts an asynchronous tip fetch and returns the stage produced by attaching a result handler
   * to it. The context check below runs first and can throw.
   */
  @Override
  public CompletionStage<Void> loadTips() {
    try {
      final long t = 78326084490106L;
      long t1 = t ^ 0x5b36b06c7380L;
      long t2 = t ^ 0x5a4c30e77d91L;
      long t3 = t ^ 0x4dd9fe29fe48L;
      long t4 = t ^ 0x470a0c85f6cL;
      long t5 = t ^ 0x7db873e71f4dL;
      long t6 = t ^ 0x18a25b761b09L;
      // Same three-way split as in the constructor: high 32 bits, then 16, then 16. The pieces
      // feed the fetch used when the status does not match.
      int i = (int) (t6 >>> 32);
      int a = (int) (t6 << 32 >>> 48);
      int n = (int) (t6 << 48 >>> 48);

      Object[] contextArgs = ArgPacker.args(t1, ArgPacker.field(5837869070188136814L, t).get(null));
      Method contextMethod = ArgPacker.method(5851600274296180853L, t);
      Object context;
      try {
        // The context comes from an instance call with a static-field argument and is then cast to
        // `FeedbackContext`. A different type would throw `ClassCastException`.
        context = contextMethod.invoke(this, contextArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      FeedbackContext feedbackContext = (FeedbackContext) context;
      Object[] failedArgs = ArgPacker.args(t2);
      Method failedMethod = ArgPacker.method(5839939687117324104L, t);
      boolean failed;
      try {
        failed = (Boolean) failedMethod.invoke(feedbackContext, failedArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // A true answer from the context is logged as an error and then thrown as
      // `IllegalStateException` with the same decoded message, so no fetch is started.
      if (failed) {
        String msg = decodeString(-1234024050 + -(char) -7655, -1234155120 - -(char) -2758, (int) t);
        ((Logger) ArgPacker.field(5795293534874696286L, t).get(null)).error(msg);
        throw new IllegalStateException(msg);
      }

      // collect the ids of the tips that were already visited
      Object visited = ArgPacker.field(5795905976460950781L, t).get(this);
      // Streams the entries of the instance map, keeps those whose accessor returns true, and maps
      // each kept entry to a String, giving a list of tip ids.
      Object[] entriesArgs = ArgPacker.noArgs();
      Method entriesMethod = ArgPacker.method(5919662397811006332L, t);
      Object entries;
      try {
        entries = entriesMethod.invoke(visited, entriesArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] streamArgs = ArgPacker.noArgs();
      Method streamMethod = ArgPacker.method(5841005815920237467L, t);
      Object stream;
      try {
        stream = streamMethod.invoke(entries, streamArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] filterArgs = ArgPacker.args((Predicate<Map.Entry>) entry -> {
        try {
          long entryKey = 127489869665561L;
          Object[] valueArgs = ArgPacker.noArgs();
          Method valueMethod = ArgPacker.method(-3151025249593152965L, entryKey);
          Object value;
          try {
            value = valueMethod.invoke(entry, valueArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // The accessor result is cast and unboxed, so a null flag would throw here rather than
          // be filtered out.
          return (Boolean) value;
        } catch (Throwable throwable) {
          throw rethrowUnchecked(throwable);
        }
      });
      Method filterMethod = ArgPacker.method(5957260184601076692L, t);
      Object filtered;
      try {
        filtered = filterMethod.invoke(stream, filterArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Each kept entry is turned into its String id; a non-String key would fail at this cast.
      Object[] mapArgs = ArgPacker.args((Function<Map.Entry, String>) entry -> {
        try {
          long entryKey = 54679397755031L;
          Object[] keyArgs = ArgPacker.noArgs();
          Method keyMethod = ArgPacker.method(7623259765199290639L, entryKey);
          Object tipId;
          try {
            tipId = keyMethod.invoke(entry, keyArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          return (String) tipId;
        } catch (Throwable throwable) {
          throw rethrowUnchecked(throwable);
        }
      });
      Method mapMethod = ArgPacker.method(5962117903007507712L, t);
      Object mapped;
      try {
        mapped = mapMethod.invoke(filtered, mapArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] collectArgs = ArgPacker.noArgs();
      Method collectMethod = ArgPacker.method(5957343826763850878L, t);
      List list;
      try {
        list = (List) collectMethod.invoke(mapped, collectArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // Stores the result of a no-argument static call under a static key before the fetch starts,
      // so it is recorded even if the fetch fails.
      Object statusKey = ArgPacker.field(5842744146430793455L, t).get(null);
      Object[] nowArgs = ArgPacker.noArgs();
      Method nowMethod = ArgPacker.method(5837440264919292705L, t);
      Object now;
      try {
        now = nowMethod.invoke(null, nowArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] putArgs = ArgPacker.args(t3, statusKey, now);
      Method putMethod = ArgPacker.method(5857728278227001991L, t);
      try {
        putMethod.invoke(this, putArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] statusArgs = ArgPacker.args(t4);
      Method statusMethod = ArgPacker.method(5839568301545355861L, t);
      Object status;
      try {
        status = statusMethod.invoke(feedbackContext, statusArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Compares by reference against a `ConnectionStatus` constant, so only that exact instance
      // counts as a match.
      boolean connected = status == (ConnectionStatus) ArgPacker.field(5854282387189315200L, t).get(null);

      CompletableFuture future;
      // Picking the fetch, starting it and attaching the handler all happen under the lock on a
      // `ClientSession` field.
      synchronized ((ClientSession) ArgPacker.field(5839657419775921946L, t).get(this)) {
        CompletableFuture pending;
        // When the status matches, the proxy is called with only the derived key. Otherwise it
        // receives the split key pieces and the collected id list.
        if (connected) {
          Object proxy = ArgPacker.field(5795404942900662030L, t).get(this);
          Object[] fetchArgs = ArgPacker.args(t5);
          Method fetchMethod = ArgPacker.method(5906779189030600869L, t);
          try {
            pending = (CompletableFuture) fetchMethod.invoke(proxy, fetchArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } else {
          Object proxy = ArgPacker.field(5795404942900662030L, t).get(this);
          Object[] fetchArgs = ArgPacker.args(i, a, list, (short) n);
          Method fetchMethod = ArgPacker.method(5906836822535917897L, t);
          try {
            pending = (CompletableFuture) fetchMethod.invoke(proxy, fetchArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        // The handler receives the response and the failure. It records results through reflective
        // instance calls and always returns null, so the returned stage completes with null.
        Object[] handleArgs = ArgPacker.args((BiFunction<TipsResponse, Throwable, Void>) (response, error) -> {
          try {
            long lambdaKey = 34860690905621L;
            long k1 = lambdaKey ^ 0x59e7667e4f3aL;
            long k2 = lambdaKey ^ 0x1551eb41b727L;
            long k3 = lambdaKey ^ 0x34a7b8d268a0L;
            int high = (int) (k3 >>> 32);
            int mid = (int) (k3 << 32 >>> 48);
            int low = (int) (k3 << 48 >>> 48);
            long k4 = lambdaKey ^ 0xffb53d28badL;
            String token = SharedRuntime.currentToken();
            // Only without a token is a success recorded. With a token, control goes straight to
            // the error recording below, even when the error is null.
            if (token == null) {
              if (error == null) {
                Request request;
                // `connected` is captured from the enclosing method, so the request type logged
                // matches the fetch that was started.
                if (connected) {
                  request = (Request) ArgPacker.field(1769979057831853118L, lambdaKey).get(null);
                } else {
                  request = (Request) ArgPacker.field(1759051336748953410L, lambdaKey).get(null);
                }
                Object[] requestArgs = ArgPacker.args(request, k1);
                Method requestMethod = ArgPacker.method(1760782768926197278L, lambdaKey);
                try {
                  requestMethod.invoke(this, requestArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object responseKey = ArgPacker.field(1763933655054966656L, lambdaKey).get(null);
                Object[] responseArgs = ArgPacker.args(response);
                Method responseMethod = ArgPacker.method(1757559190316804936L, lambdaKey);
                Object responseValue;
                try {
                  responseValue = responseMethod.invoke(null, responseArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] recordArgs = ArgPacker.args(k2, responseKey, responseValue);
                Method recordMethod = ArgPacker.method(1739951163367975912L, lambdaKey);
                try {
                  recordMethod.invoke(this, recordArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                // The notification passes null in its third position, then the two middle pieces
                // of `k3`.
                Object[] notifyArgs = ArgPacker.args(high,
                    ArgPacker.field(1757026570354649080L, lambdaKey).get(null), null, mid, (short) low);
                Method notifyMethod = ArgPacker.method(1760370599060773315L, lambdaKey);
                try {
                  notifyMethod.invoke(this, notifyArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                return null;
              }
              // on failure an empty response is recorded before the error
              Object responseKey = ArgPacker.field(1763933655054966656L, lambdaKey).get(null);
              // On failure without a token, a value derived from a null response is recorded
              // first, and the error is recorded after it.
              Object[] responseArgs = ArgPacker.args(null);
              Method responseMethod = ArgPacker.method(1757559190316804936L, lambdaKey);
              Object responseValue;
              try {
                responseValue = responseMethod.invoke(null, responseArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] recordArgs = ArgPacker.args(k2, responseKey, responseValue);
              Method recordMethod = ArgPacker.method(1739951163367975912L, lambdaKey);
              try {
                recordMethod.invoke(this, recordArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            // The error is converted by a static call keyed with `k4` before being recorded under
            // the error key.
            Object errorKey = ArgPacker.field(1757026570354649080L, lambdaKey).get(null);
            Object[] errorArgs = ArgPacker.args(k4, error);
            Method errorMethod = ArgPacker.method(1760842780675868917L, lambdaKey);
            Object errorValue;
            try {
              errorValue = errorMethod.invoke(null, errorArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] errorRecordArgs = ArgPacker.args(k2, errorKey, errorValue);
            Method errorRecordMethod = ArgPacker.method(1739951163367975912L, lambdaKey);
            try {
              errorRecordMethod.invoke(this, errorRecordArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            return null;
          } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
          }
        }, ArgPacker.field(5795505016645252426L, t).get(this));
        // Resolved and invoked on the pending future with the handler and a field of this as
        // arguments. Its result becomes the returned stage.
        Method handleMethod = ArgPacker.method(5837251155592781693L, t);
        try {
          future = (CompletableFuture) handleMethod.invoke(pending, handleArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // Returned after leaving the synchronized block; the handler runs whenever the fetch
      // completes, not under the lock.
      return future;
    } catch (Throwable throwable) {
      throw rethrowUnchecked(throwable);
    }
  }

  /**
   * Writes `addCheck` for `tipId` through a reflectively resolved call on an instance field. The
   * key comes from the caller's `sessionId_`.
   */
  @Override
  public void setTipSeen(final String tipId, final long sessionId_, final boolean addCheck) {
    try {
      Object visited = ArgPacker.field(-7819028900506796049L, sessionId_).get(this);
      Object[] putArgs = ArgPacker.args(tipId, Boolean.valueOf(addCheck));
      Method putMethod = ArgPacker.method(-7980736930202353062L, sessionId_);
      try {
        putMethod.invoke(visited, putArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable throwable) {
      throw rethrowUnchecked(throwable);
    }
  }

  @Override
  public boolean isTipEnabled(final String id, final int n, final int a, final short i) {
    try {
      // the key is split across the three numeric parameters
      final long t = (long) n << 32 | (long) a << 48 >>> 32 | (long) i << 48 >>> 48;
      // For example, `n = 0x00010002`, `a = 3` and `i = 4` give `0x0001000200030004`. Only the low
      // 16 bits of `a` and `i` survive the shifts.
      Boolean expected = Boolean.TRUE;
      Object visited = ArgPacker.field(613082494491485200L, t).get(this);
      Object[] getArgs = ArgPacker.args(id);
      Method getMethod = ArgPacker.method(789271388959625937L, t);
      Object value;
      try {
        value = getMethod.invoke(visited, getArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // `equals` is called on `TRUE`, so a null lookup result, such as an unknown id, gives false
      // rather than an exception.
      return expected.equals(value);
    } catch (Throwable throwable) {
      throw rethrowUnchecked(throwable);
    }
  }

  /**
   * Reads a boolean field through reflection; the caller's key selects which field is resolved.
   */
  @Override
  public boolean hasSubscriptionTips(final long sessionId_) {
    try {
      return ArgPacker.field(1100899839782906956L, sessionId_).getBoolean(this);
    } catch (Throwable throwable) {
      throw rethrowUnchecked(throwable);
    }
  }

  /**
   * Builds two tip entries and then chooses among an empty result, a fixed pair, or a list filled
   * from application info, depending on a token, two boolean fields and the sign of `sessionId_`.
   */
  private @NotNull List buildTipList(final @NotNull long sessionId_, final @NotNull ClientInfo clientInfo_, final @NotNull ClientSession clientSession_) {
    try {
      final long t = sessionId_^0xc684f9fd3d4L;
      String token = SharedRuntime.currentToken();

      // The first entry's text is a decoded format filled with the edition string taken from the
      // client session. Its title is decoded separately.
      String subscriptionTitle = decodeString(931252350 + (char) -28416, -931252350 + -(char) -29079, (int) sessionId_);
      String subscriptionFormat = decodeString(931252350 + (char) -28417, -931252350 - 19514, (int) sessionId_);
      Object[] formatValues = new Object[1];
      Object[] editionArgs = ArgPacker.args(clientInfo_);
      Method editionMethod = ArgPacker.method(8017021701852904003L, sessionId_);
      String edition;
      try {
        edition = (String) editionMethod.invoke(clientSession_, editionArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The format call receives a one-element array holding the edition.
      formatValues[0] = edition;
      Object[] formatArgs = ArgPacker.args(t, subscriptionFormat, formatValues);
      Method formatMethod = ArgPacker.method(7787874970039931047L, sessionId_);
      String subscriptionText;
      try {
        subscriptionText = (String) formatMethod.invoke(null, formatArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // `chk1` is the edition-specific entry; it is added below only when tips are available.
      Checks chk1 = new Checks(subscriptionTitle, subscriptionText);

      String otherTitle = decodeString(931252350 + (char) -28418, 931252350 + (char) -31543, (int) sessionId_);
      Object[] otherArgs = ArgPacker.args(t,
          decodeString(931252350 + (char) -28419, -931252350 - 17638, (int) sessionId_), new Object[0]);
      Method otherMethod = ArgPacker.method(7787874970039931047L, sessionId_);
      String otherText;
      try {
        otherText = (String) otherMethod.invoke(null, otherArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // `chk2` uses a format with an empty argument array, so its text needs no session data.
      Checks chk2 = new Checks(otherTitle, otherText);

      boolean flag = ArgPacker.field(7955145276083181894L, sessionId_).getBoolean(this);
      boolean passed;
      // A present token skips both boolean fields here and forces `passed` to false.
      if (token != null) {
        passed = false;
      } else if (flag) {
        passed = true;
      } else {
        flag = ArgPacker.field(7955052183727809644L, sessionId_).getBoolean(this);
        // A `sessionId_` of zero or below stops here with `passed` false. A positive id with both
        // fields false returns the no-argument static result immediately.
        if (sessionId_ <= 0L) {
          passed = false;
        } else if (flag) {
          passed = true;
        } else {
          Object[] emptyArgs = ArgPacker.noArgs();
          Method emptyMethod = ArgPacker.method(7841882325607122967L, sessionId_);
          try {
            return (List) emptyMethod.invoke(null, emptyArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }

      Object source = this;
      boolean lookup = true;
      // When `passed`, a non-negative id re-reads the primary field into `flag` before the lookup
      // step.
      if (passed) {
        if (sessionId_ < 0L) {
          lookup = false;
        } else {
          flag = ArgPacker.field(7955145276083181894L, sessionId_).getBoolean(this);
        }
      }
      // A false `flag` at this point returns a list built from both entries without consulting
      // application info.
      if (lookup) {
        if (!flag) {
          Object[] bothArgs = ArgPacker.args(chk1, chk2);
          Method bothMethod = ArgPacker.method(7954919692732890847L, sessionId_);
          try {
            return (List) bothMethod.invoke(null, bothArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        source = ArgPacker.field(7955190490004520633L, sessionId_).get(this);
      }

      // The form id read from the chosen source decides whether an empty result is returned before
      // any list is built.
      Object subscriptionFormId = ((ApplicationInfoEx) source).getSubscriptionFormId();
      // For positive ids, a missing form id returns the no-argument static result instead of a
      // list.
      if (sessionId_ > 0L) {
        if (subscriptionFormId == null) {
          Object[] emptyArgs = ArgPacker.noArgs();
          Method emptyMethod = ArgPacker.method(7841882325607122967L, sessionId_);
          try {
            subscriptionFormId = emptyMethod.invoke(null, emptyArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          return (List) subscriptionFormId;
        }
      } else {
        return (List) subscriptionFormId;
      }

      // Starts an empty list that is filled only when the id is non-negative and no token is
      // present; otherwise it is returned empty.
      ArrayList list = new ArrayList<>();
      boolean tipsAvailable = ((ApplicationInfoEx) ArgPacker.field(7955190490004520633L, sessionId_).get(this))
          .areSubscriptionTipsAvailable();
      // `chk1` is added only when application info reports subscription tips available, while
      // `chk2` is added in every case that gets this far, so `chk1` always comes first when
      // present.
      if (sessionId_ >= 0L && token == null) {
        if (tipsAvailable) {
          Object[] addArgs = ArgPacker.args(chk1);
          Method addMethod = ArgPacker.method(7845213011546182557L, sessionId_);
          try {
            addMethod.invoke(list, addArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        // The `add` call is resolved reflectively, and its boolean result is unboxed and
        // discarded.
        Object[] addArgs = ArgPacker.args(chk2);
        Method addMethod = ArgPacker.method(7845213011546182557L, sessionId_);
        try {
          ((Boolean) addMethod.invoke(list, addArgs)).booleanValue();
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return list;
    } catch (Throwable throwable) {
      throw rethrowUnchecked(throwable);
    }
  }

  // looks up an entry of the string table and decodes it once
  private static String decodeString(int index, int seedKey, int key) {
    // Mixes the index with the caller's key and masks the result to 16 bits. Only results from 0
    // to 21 are valid slots; anything larger throws `ArrayIndexOutOfBoundsException`.
    int slot = (index ^ key ^ 0x340f) & 0xffff;
    // Decodes each slot at most once per slot being null; later calls return the cached interned
    // string.
    if (stringCache[slot] == null) {
      char[] chars = stringTable[slot].toCharArray();
      // The first encoded character, masked to a byte, selects a seed from the 256-entry table, so
      // any byte value has an entry.
      int seed = SEEDS[chars[0] & 0xff];
      int mixed = seedKey ^ key;
      // The low byte of `mixed` minus the seed, wrapped into 0–255. For example, 10 minus 200
      // gives -190, which becomes 66.
      int even = (mixed & 0xff) - seed;
      if (even < 0) {
        even += 256;
      }
      // The second byte of `mixed` minus the same seed, wrapped the same way, gives the starting
      // key for odd positions.
      int odd = ((mixed & 0xffff) >>> 8) - seed;
      if (odd < 0) {
        odd += 256;
      }
      // Even and odd positions use separate running keys. Each key changes after every character
      // it decodes, so every character depends on those before it in its half.
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^ even);
          // Rotates the 8-bit key right by three and XORs it with the decoded character. For
          // example, key 1 rotates to 32 before the XOR.
          even = ((even >>> 3 | even << 5) ^ chars[i]) & 0xff;
        } else {
          chars[i] = (char) (chars[i] ^ odd);
          odd = ((odd >>> 3 | odd << 5) ^ chars[i]) & 0xff;
        }
      }
      // Interning makes equal decoded strings share one instance; the cache then serves this slot
      // without decoding again.
      stringCache[slot] = new String(chars).intern();
    }
    return stringCache[slot];
  }

  /**
   * The unchecked cast to `T` is erased, so any `Throwable`, checked or not, is rethrown
   * unchanged. The declared `RuntimeException` return lets callers write `throw
   * rethrowUnchecked(t)`, although the method never returns normally.
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable exception) throws T {
    throw (T) exception;
  }
}
