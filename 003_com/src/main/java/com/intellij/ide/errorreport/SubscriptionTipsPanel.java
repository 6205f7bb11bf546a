/*
 * Builds a Swing panel with two checkboxes, a row holding an expand button and a small tips label,
 * and a hidden HTML details pane that the button shows and hides. Most field reads and writes and
 * most method calls go through ArgPacker reflection, looked up by a long constant plus the key
 * `_l` that every member takes, and most literal text comes from `decodeString`. The static
 * initializer must fill the string table before any `decodeString` call. The constructor sets the
 * boolean flags that `isOptOutSelected`, `isSubscribeSelected` and `collectTips` later read, and
 * `postAction` queues runnables that run each time the expand button toggles.
 */
package com.intellij.ide.errorreport;

import com.intellij.icons.AllIcons;
import com.intellij.ide.remote.ClientInfo;
import com.intellij.openapi.application.ApplicationInfo;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.ex.ApplicationInfoEx;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.openapi.util.text.HtmlBuilder;
import com.intellij.openapi.util.text.HtmlChunk;
import com.intellij.ui.BrowserHyperlinkListener;
import com.intellij.ui.DarculaColors;
import com.intellij.ui.JBColor;
import com.intellij.ui.components.JBBox;
import com.intellij.util.ui.GridBag;
import com.intellij.util.ui.JBFont;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.SwingHelper;
import com.intellij.util.ui.UIUtil;
import com.jetbrains.codeWithMe.model.ArgPacker;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JEditorPane;
import javax.swing.JPanel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class SubscriptionTipsPanel extends JPanel {
  private final JCheckBox optOutCheckBox;
  private final JCheckBox subscribeCheckBox;
  private boolean subscribed;
  private boolean tipsShown;
  private boolean tipsEnabled;
  /**
   * Runnables queued by `postAction`; the expand button's handler runs them in list order after
   * every toggle, so each queued action runs again on every later click.
   */
  private final List<Runnable> pendingActions;
  /**
   * Encrypted strings filled in by the static initializer; `decodeString` indexes this array with
   * the same slot numbers it uses for `decodedStrings`.
   */
  static private String[] encodedStrings;
  /**
   * Per-slot cache of decoded, interned strings, created with the same 11 slots as the table; a
   * null slot means the string has not been decoded yet.
   */
  static private String[] decodedStrings;
  // Decrypts the encoded string table: two sources of length-prefixed segments, keyed with 94 and 44
  static {
    String[] table = new String[11];
    int tableIndex = 0;
    String source = "";
    int sourceLength = "".length();
    // Each segment is prefixed by one char holding its length; this is the length of the first
    // segment, and later lengths are read from the source at `position`.
    char segmentLength = '\u0015';
    int position = -1;
    l1: while (true) {
      // Key for the first source; the inner loop XORs each char with `seed ^ mask`, so for char 0
      // the key is 94 ^ 15 = 81 and for char 1 it is 94 ^ 40 = 118.
      int seed = 94;
      position++;
      String segment = source.substring(
        position, position + segmentLength
      );
      // -1 marks the first source; once it is used up the code switches to the second source and
      // sets `mode` to 0, which changes what happens when a source runs out.
      int mode = -1;
      while (true) {
        char[] chunk = segment.toCharArray();
        int chunkLength = chunk.length;
        int charIndex = 0;
        // `hasMore` alternates with each char, so the loop tests the bound once before each char
        // and every char from index 0 to `chunkLength - 1` is XORed exactly once.
        int hasMore = chunkLength > 1 ? 1 : 0;
        l3: while (true) {
          if (hasMore != 0) {
            if (chunkLength <= charIndex) break l3;
            hasMore = 0;
            continue;
          }
          int mask;
          // The mask repeats every 7 chars, so chars 0, 7, 14 and so on share one mask.
          switch (charIndex % 7) {
            case 0: mask = 15; break;
            case 1: mask = 40; break;
            case 2: mask = 67; break;
            case 3: mask = 103; break;
            case 4: mask = 42; break;
            case 5: mask = 38; break;
            default: mask = 72;
          }
          chunk[charIndex] = (char)(chunk[charIndex] ^ (seed ^ mask));
          charIndex++;
          hasMore = 1;
        }
        // Interning lets later identity checks on the same text succeed and avoids keeping
        // duplicate copies.
        String decoded = new String(chunk).intern();
        switch (mode) {
          case 0:
            table[tableIndex++] = decoded;
            // Skips over the segment just read; when chars remain, the char at the new position is
            // the next segment's length, and the loop reads that segment with the same key.
            if ((position += segmentLength) < sourceLength) {
              segmentLength = source.charAt(position);
              break;
            }
            // Only when the second source is used up is the table published and the cache array
            // created, so `decodeString` depends on this initializer having finished.
            encodedStrings = table;
            decodedStrings = new String[11];
            break l1;
          default:
            table[tableIndex++] = decoded;
            // In the first source an exhausted segment list falls through to reset the state for
            // the second source instead of publishing.
            if ((position += segmentLength) < sourceLength) {
              segmentLength = source.charAt(position);
              continue l1;
            }
            source = "";
            sourceLength = "".length();
            // The second source starts with a 22-char segment, and `position` is -1 because it is
            // incremented before the first `substring`.
            segmentLength = '\u0016';
            position = -1;
        }
        // Every segment of the second source uses key 44 in place of 94.
        seed = 44;
        position++;
        segment = source.substring(position, position + segmentLength);
        mode = 0;
      }
    }
  }
  @NotNull
  private static JBColor getNamedColor(final long _l) {
    try {
      try {
        JBColor __value = JBColor.namedColor(
          decodeString(609475500 + 22350, -609475500 - 18182, (int)_l), new JBColor(new Color(0x2470B3), DarculaColors.BLUE)
        );
        // The reflected no-argument call runs only when the key is positive and the lookup gave
        // null; either way the lookup result is returned.
        if (_l > 0 && __value == null) {
          Object[] $args = ArgPacker.arguments(0);
          Method $method = ArgPacker.method(-3801211320767402684L, _l);
          try {
            $method.invoke(null, $args);
          }
          catch (InvocationTargetException $ex) {
            // Reflection wraps what the target throws; rethrowing the target exception lets
            // callers see the original exception type.
            throw $ex.getTargetException();
          }
        }
        return __value;
      }
      catch (IllegalStateException $ex) {
        throw unwrap($ex);
      }
    }
    catch (Throwable $ex) {
      // `rethrow` throws any `Throwable`, checked ones included, without wrapping it, so this
      // method declares no checked exceptions.
      throw rethrow($ex);
    }
  }
  /**
   * Builds the layout once; it may return early with nothing added, and every flag then keeps the
   * false value set at the start.
   */
  SubscriptionTipsPanel(ComponentOwner _owner, ClientInfo _info, final long _l) {
    super(new GridBagLayout());
    // Each derived key is the caller's key XORed with a fixed constant and is handed to a
    // different reflected call; passing the wrong `_l` changes every lookup.
    long _l_0 = _l ^ 0x1af3673318d4L;
    long _l_1 = _l ^ 0x4d22f875573dL;
    long _l_2 = _l ^ 0x65912d4cdfa2L;
    long _l_3 = _l ^ 0x3c367bdd2b1eL;
    long _l_4 = _l ^ 0x49f673ccd0d5L;
    long _l_5 = _l ^ 0x423faa78acb9L;
    // Splits `_l_5` into three numbers: bits 32 to 63 become `_connectCode`, bits 16 to 31 become
    // `_desc`, and bits 0 to 15 become `_actionsList`; all three are passed to the button factory.
    int _connectCode = (int)((_l_5) >>> 32);
    int _desc = (int)((_l_5 << 32) >>> (32 + 16));
    int _actionsList = (int)((_l_5 << (32 + 16)) >>> (32 + 16));
    // Several branches below test only whether `mC` is null; its contents are never read here.
    String mC[] = StringTable.getStrings();
    try {
      boolean __c;
      // Clears three boolean fields through reflection, chaining the single `__c = false`; later
      // steps set them to true only for the parts actually added.
      ArgPacker.field(-6507237433553231599L, _l).setBoolean(this, __c = false);
      ArgPacker.field(-6507006310528323818L, _l).setBoolean(this, __c);
      ArgPacker.field(-6507164264320278699L, _l).setBoolean(this, __c);
      pendingActions = new ArrayList();
      String __prefix = decodeString(-523100370 + -(char) -15689, -523100370 + -(char) -451, (int)_l);
      Object[] $args_0 = new Object[1];
      Object[] $args_1 = ArgPacker.arguments(_info);
      Method $method_0 = ArgPacker.method(-6610659351627108029L, _l);
      String __tmp;
      try {
        // Asks the owner for a string derived from `_info`, which becomes the single format
        // argument of the first checkbox's text.
        __tmp = (String)$method_0.invoke(_owner, $args_1);
      }
      catch (InvocationTargetException $ex) {
        throw $ex.getTargetException();
      }
      $args_0[0] = __tmp;
      // The static method takes a derived key, a decoded key string and a varargs array, and
      // returns the display text; the second checkbox below uses an empty array.
      Object[] $args_2 = ArgPacker.arguments(_l_0, __prefix, $args_0);
      Method $method_1 = ArgPacker.method(-6407494588221744217L, _l);
      String __tmp_0;
      try {
        __tmp_0 = (String)$method_1.invoke(null, $args_2);
      }
      catch (InvocationTargetException $ex) {
        throw $ex.getTargetException();
      }
      subscribeCheckBox = new JCheckBox(__tmp_0);
      Object[] $args_3 = ArgPacker.arguments(_l_0, decodeString(-523100370 + -(char) -15686, -523100370 + -(char) -15679, (int)_l), new Object[0]);
      Method $method_2 = ArgPacker.method(-6407494588221744217L, _l);
      String __tmp_1;
      try {
        __tmp_1 = (String)$method_2.invoke(null, $args_3);
      }
      catch (InvocationTargetException $ex) {
        throw $ex.getTargetException();
      }
      optOutCheckBox = new JCheckBox(__tmp_1);
      // Stays true unless the application info is read and reports that tips are not available.
      boolean subscriptionTipsAvailable = true;
      l4: {
        l5: {
          boolean clientMatches;
          l6: {
            l7: {
              try {
                Object[] $args_4 = ArgPacker.arguments(_l_1);
                Method $method_3 = ArgPacker.method(-6599624304724037166L, _l);
                ClientInfo __this;
                try {
                  __this = (ClientInfo)$method_3.invoke(_owner, $args_4);
                }
                catch (InvocationTargetException $ex) {
                  throw $ex.getTargetException();
                }
                // Compares the given client with the one the owner holds; when `mC` is null and
                // they differ, control skips to asking the owner for a second, key-based check of
                // `_info`.
                clientMatches = _info.equals(__this);
                if (mC != null) break l6;
                if (!clientMatches) break l7;
              }
              catch (IllegalStateException $ex) {
                throw unwrap($ex);
              }
              Object[] $args_5 = ArgPacker.arguments(_l_2);
              Method $method_4 = ArgPacker.method(-6507113009817805130L, _l);
              ApplicationInfoEx appInfo;
              try {
                // Application info is read only on the path where both clients are equal.
                appInfo = (ApplicationInfoEx)$method_4.invoke(null, $args_5);
              }
              catch (InvocationTargetException $ex) {
                throw $ex.getTargetException();
              }
              l8: {
                l9: {
                  try {
                    if (_l <= 0) break l8;
                    if (mC != null) break l9;
                    // without a subscription form there is nothing to offer
                    if (appInfo.getSubscriptionFormId() == null) return;
                  }
                  catch (IllegalStateException $ex) {
                    throw unwrap($ex);
                  }
                }
                // Reached only when a subscription form exists, or when `_l` is not positive or
                // `mC` is set.
                subscriptionTipsAvailable = appInfo.areSubscriptionTipsAvailable();
              }
              try {
                if (_l <= 0) break l4;
                // With a positive key and `mC` null this jumps straight to setting the flag,
                // because that path has already returned when the form id was missing.
                if (mC == null) break l5;
              }
              catch (IllegalStateException $ex) {
                throw unwrap($ex);
              }
            }
            Object[] $args_6 = ArgPacker.arguments(_info, _l_3);
            Method $method_5 = ArgPacker.method(-6581747685888422267L, _l);
            try {
              // Replaces the equality result with the owner's own verdict; a false verdict ends
              // the constructor with an empty panel.
              clientMatches = (Boolean)$method_5.invoke(_owner, $args_6);
            }
            catch (InvocationTargetException $ex) {
              throw $ex.getTargetException();
            }
          }
          if (!clientMatches) return;
        }
        // Set only when the client check passed; `collectTips` returns null while this flag is
        // still false.
        ArgPacker.field(-6507164264320278699L, _l).setBoolean(this, __c = true);
      }
      // Every row anchors top-left and stretches horizontally with weight 1.0, so the checkboxes
      // and panes use the full width.
      GridBag lc = new GridBag().
        setDefaultAnchor(GridBagConstraints.NORTHWEST).
        setDefaultWeightX(1.0).
        setDefaultFill(GridBagConstraints.HORIZONTAL);
      Object __detailsText;
      l10: {
        l11: {
          l12: {
            try {
              __detailsText = mC;
              if (_l <= 0) break l10;
              if (__detailsText != null) break l11;
              // When tips are unavailable the first checkbox is skipped and its flag stays false,
              // so its getter never consults the checkbox.
              if (!subscriptionTipsAvailable) break l12;
            }
            catch (IllegalStateException $ex) {
              throw unwrap($ex);
            }
            // Each checkbox is added together with setting its flag to true, which is what lets
            // the matching getter read the checkbox's selection.
            add((JCheckBox)ArgPacker.field(-6506921345643311442L, _l).get(this), lc.nextLine().insetBottom(15));
            ArgPacker.field(-6507237433553231599L, _l).setBoolean(this, __c = true);
          }
          add((JCheckBox)ArgPacker.field(-6506990437514060119L, _l).get(this), lc.nextLine());
          ArgPacker.field(-6507006310528323818L, _l).setBoolean(this, __c = true);
        }
        Object[] $args_7 = ArgPacker.arguments(_l_0, decodeString(-523100370 + -(char) -15687, -523231440 - -(char) -7856, (int)_l), new Object[0]);
        Method $method_6 = ArgPacker.method(-6407494588221744217L, _l);
        try {
          // Details text comes from the same static text method with no format arguments.
          __detailsText = $method_6.invoke(null, $args_7);
        }
        catch (InvocationTargetException $ex) {
          throw $ex.getTargetException();
        }
      }
      Object[] $args_8 = ArgPacker.arguments(_l_4, __detailsText);
      Method $method_7 = ArgPacker.method(-6506726062376593444L, _l);
      JEditorPane detailsLabel;
      try {
        // A static factory taking a derived key and the text returns the pane.
        detailsLabel = (JEditorPane)$method_7.invoke(null, $args_8);
      }
      catch (InvocationTargetException $ex) {
        throw $ex.getTargetException();
      }
      JEditorPane detailsLabel_0 = detailsLabel;
      // Links in the details pane go to `BrowserHyperlinkListener`; the pane starts hidden and is
      // shown only through the expand toggle.
      detailsLabel_0.addHyperlinkListener(new BrowserHyperlinkListener());
      detailsLabel_0.setVisible(false);
      // State shared by the tips link listener and the expand button's handler, so both act on one
      // expanded flag.
      AtomicBoolean isExpanded = new AtomicBoolean(false);
      Object[] $args_9 = ArgPacker.arguments(_l_0, decodeString(-523100370 + -(char) -15684, 523100370 + (char) -2334, (int)_l), new Object[0]);
      Method $method_8 = ArgPacker.method(-6407494588221744217L, _l);
      Object __tmp_2;
      try {
        __tmp_2 = $method_8.invoke(null, $args_9);
      }
      catch (InvocationTargetException $ex) {
        throw $ex.getTargetException();
      }
      Object[] $args_10 = ArgPacker.arguments(_l_4, __tmp_2);
      Method $method_9 = ArgPacker.method(-6506726062376593444L, _l);
      JEditorPane tipsLabel;
      try {
        tipsLabel = (JEditorPane)$method_9.invoke(null, $args_10);
      }
      catch (InvocationTargetException $ex) {
        throw $ex.getTargetException();
      }
      JEditorPane tipsLabel_0 = tipsLabel;
      // The tips label gets its own link listener that is given the panel, the shared flag and the
      // details pane.
      tipsLabel_0.addHyperlinkListener(new TipsLinkListener(this, isExpanded, detailsLabel_0));
      tipsLabel_0.setFont(JBUI.Fonts.smallFont());
      Object[] $args_11 = ArgPacker.arguments(null, _connectCode, AllIcons.General.ArrowDown, _desc, (Runnable)(() -> {
        try {
          long _l_6 = 118334290996383L;
          String localtions[] = StringTable.getStrings();
          boolean expanded;
          try {
            // Reads the shared flag through reflection with its own fixed key, independent of the
            // constructor's `_l`.
            Object[] $args_12 = ArgPacker.noArguments();
            Method $method_10 = ArgPacker.method(3307669716966547005L, _l_6);
            try {
              expanded = (Boolean)$method_10.invoke(isExpanded, $args_12);
            }
            catch (InvocationTargetException $ex) {
              throw $ex.getTargetException();
            }
            // The flag is flipped only when `localtions` is null; otherwise the current value is
            // written back unchanged.
            if (localtions == null) expanded = expanded ^ true;
          }
          catch (IllegalStateException $ex) {
            throw unwrap($ex);
          }
          Object[] $args_13 = ArgPacker.arguments(expanded);
          Method $method_11 = ArgPacker.method(3250989278343937282L, _l_6);
          try {
            $method_11.invoke(isExpanded, $args_13);
          }
          catch (InvocationTargetException $ex) {
            throw $ex.getTargetException();
          }
          Object[] $args_14 = ArgPacker.noArguments();
          Method $method_12 = ArgPacker.method(3307669716966547005L, _l_6);
          boolean __tmp_3;
          try {
            __tmp_3 = (Boolean)$method_12.invoke(isExpanded, $args_14);
          }
          catch (InvocationTargetException $ex) {
            throw $ex.getTargetException();
          }
          // The pane's visibility follows the flag read back after the write, so it matches the
          // stored state even if the flip was skipped.
          detailsLabel_0.setVisible(__tmp_3);
          ((List)ArgPacker.field(3413176854581100506L, _l_6).get(this)).forEach((Consumer<Runnable>)Runnable::run);
        }
        catch (Throwable $ex) {
          throw rethrow($ex);
        }
      }
                                    ), (short)_actionsList);
      // The factory receives a null first argument, `_connectCode`, the down-arrow icon, `_desc`,
      // the toggle handler and `_actionsList` narrowed to a short; a 16-bit value fits a short
      // exactly.
      Method $method_13 = ArgPacker.method(-6543180357092052775L, _l);
      ActionButton expandBtn;
      try {
        expandBtn = (ActionButton)$method_13.invoke(null, $args_11);
      }
      catch (InvocationTargetException $ex) {
        throw $ex.getTargetException();
      }
      ActionButton expandBtn_0 = expandBtn;
      // Button and label share one horizontal box, so the button sits left of the tips text on a
      // single row.
      Box tipsLine = JBBox.createHorizontalBox();
      tipsLine.add(expandBtn_0);
      tipsLine.add(tipsLabel_0);
      add(tipsLine, lc.nextLine().insetTop(15));
      // Details go in their own row under the tips line, 10 pixels lower, and take no space while
      // hidden.
      add(detailsLabel_0, lc.nextLine().insetTop(10));
    }
    catch (Throwable $ex) {
      throw rethrow($ex);
    }
  }
  /**
   * Returns a boolean field directly when `_l` is not positive or `mC` is set; otherwise a false
   * flag gives false and a true flag defers to the checkbox's selection.
   */
  boolean isOptOutSelected(final long _l) {
    String mC[] = StringTable.getStrings();
    try {
      boolean __c;
      try {
        __c = ArgPacker.field(7683592987113205249L, _l).getBoolean(this);
        if (_l <= 0) return __c;
        if (mC != null) return __c;
        // The flag is true only if the checkbox was added to the panel, so a checkbox that was
        // never shown never counts as selected.
        if (!__c) return false;
      }
      catch (IllegalStateException $ex) {
        throw unwrap($ex);
      }
      return ((JCheckBox)ArgPacker.field(7683977253750423998L, _l).get(this)).isSelected();
    }
    catch (Throwable $ex) {
      throw rethrow($ex);
    }
  }
  /**
   * Works like `isOptOutSelected` but reads a different flag and checkbox: the stored flag is
   * returned on the early paths, otherwise the checkbox's selection counts only when that flag is
   * true.
   */
  boolean isSubscribeSelected(final long _l) {
    String mC[] = StringTable.getStrings();
    try {
      boolean __c;
      try {
        __c = ArgPacker.field(-6145354818160238573L, _l).getBoolean(this);
        if (_l <= 0) return __c;
        if (mC != null) return __c;
        if (!__c) return false;
      }
      catch (IllegalStateException $ex) {
        throw unwrap($ex);
      }
      return ((JCheckBox)ArgPacker.field(-6145250982063943252L, _l).get(this)).isSelected();
    }
    catch (Throwable $ex) {
      throw rethrow($ex);
    }
  }
  /**
   * Passes the action to a reflected method on the list held in a field; nothing runs immediately.
   */
  void postAction(final long _l, Runnable _action) {
    try {
      Object __actions = ArgPacker.field(4579953928959307531L, _l).get(this);
      Object[] $args = ArgPacker.arguments(_action);
      Method $method = ArgPacker.method(4459010733454836387L, _l);
      try {
        $method.invoke(__actions, $args);
      }
      catch (InvocationTargetException $ex) {
        throw $ex.getTargetException();
      }
    }
    catch (Throwable $ex) {
      throw rethrow($ex);
    }
  }
  /**
   * Returns null when the flag set by a passing client check is false; otherwise a list of up to
   * two decoded strings, which may be empty.
   */
  @Nullable
  List collectTips(final long _l) {
    try {
      long _l_7 = _l ^ 0x739fa2319e6bL;
      long _l_8 = _l ^ 0x66e2cf275e7eL;
      String mC[] = StringTable.getStrings();
      try {
        if (!ArgPacker.field(-807650563492901330L, _l).getBoolean(this)) return null;
      }
      catch (IllegalStateException $ex) {
        throw unwrap($ex);
      }
      ArrayList list = new ArrayList();
      try {
        boolean tipsAvailable;
        Object[] $args = ArgPacker.arguments(_l_7);
        Method $method = ArgPacker.method(-765782799704570271L, _l);
        try {
          // The first reflected availability check gets key `_l_7` and controls whether the first
          // string is added; the second check below gets `_l_8`.
          tipsAvailable = (Boolean)$method.invoke(this, $args);
        }
        catch (InvocationTargetException $ex) {
          throw $ex.getTargetException();
        }
        // With a negative key both reflected calls are skipped, so the second string's condition
        // reuses the first check's result.
        if (_l >= 0) {
          // When `mC` is set the list comes back before anything is added, so it is empty.
          if (mC != null) return list;
          if (tipsAvailable) {
            Object[] $args_0 = ArgPacker.arguments(decodeString(1855951200 - (char) -31656, -1855951200 - -(char) -29111, (int)_l));
            Method $method_0 = ArgPacker.method(-674251639898961434L, _l);
            try {
              $method_0.invoke(list, $args_0);
            }
            catch (InvocationTargetException $ex) {
              throw $ex.getTargetException();
            }
          }
          Object[] $args_1 = ArgPacker.arguments(_l_8);
          Method $method_1 = ArgPacker.method(-765732773187485744L, _l);
          try {
            tipsAvailable = (Boolean)$method_1.invoke(this, $args_1);
          }
          catch (InvocationTargetException $ex) {
            throw $ex.getTargetException();
          }
        }
        // The second string is added only when `mC` is null and the most recent availability check
        // returned true.
        if (mC != null || !tipsAvailable) return list;
        Object[] $args_2 = ArgPacker.arguments(decodeString(1855951200 - (char) -31659, 1855951200 - 10004, (int)_l));
        Method $method_2 = ArgPacker.method(-674251639898961434L, _l);
        try {
          $method_2.invoke(list, $args_2);
        }
        catch (InvocationTargetException $ex) {
          throw $ex.getTargetException();
        }
      }
      catch (IllegalStateException $ex) {
        throw unwrap($ex);
      }
      return list;
    }
    catch (Throwable $ex) {
      throw rethrow($ex);
    }
  }
  /**
   * Returns a viewer pane whose page is a styled head element followed by the description; the
   * description is inserted as raw HTML without escaping, so it must already be valid markup.
   */
  private static JEditorPane createHtmlPane(@NlsContexts.DetailedDescription long x, @NlsContexts.DetailedDescription String description) {
    try {
      // Key for the reflected link-color lookup, derived from `x` by XOR.
      long _l = x ^ 0x2958b749be59L;
      JEditorPane htmlPane = new SwingHelper.HtmlViewerBuilder().create();
      HtmlBuilder htmlBuilder = new HtmlBuilder();
      HtmlChunk.Element body = HtmlChunk.tag(
        decodeString(-1826722590 + -(char) -8130, -1826722590 + -(char) -20537, (int)x)
      );
      JBFont font = JBUI.Fonts.smallFont();
      // Body text uses the small font and the disabled label color, so the details read as
      // secondary text.
      Color foreground = UIUtil.getLabelDisabledForeground();
      Object[] $args = ArgPacker.arguments(_l);
      Method $method = ArgPacker.method(8459611862809684882L, x);
      JBColor disabledTextColor;
      try {
        disabledTextColor = (JBColor)$method.invoke(null, $args);
      }
      catch (InvocationTargetException $ex) {
        throw $ex.getTargetException();
      }
      // The CSS declaration sets font and text color plus the link color from the reflected
      // lookup; the fourth argument is null.
      htmlBuilder.append(
        body.addRaw(
          UIUtil.getCssFontDeclaration(
            font, foreground, disabledTextColor, null
          )
        )
      );
      htmlBuilder.append(
        HtmlChunk.raw(description)
                 .wrapWith(HtmlChunk.body())
      );
      // The whole builder is wrapped in an html element before `setText`, so the head chunk and
      // the body chunk end up in one document.
      htmlPane.setText(htmlBuilder.wrapWith(HtmlChunk.html()).toString());
      return htmlPane;
    }
    catch (Throwable $ex) {
      throw rethrow($ex);
    }
  }
  /**
   * Uses the running application's info when an Application exists, and otherwise, only when `$s`
   * is null, the shadow instance.
   */
  private static ApplicationInfoEx getApplicationInfo(final long _l) {
    String $s[] = StringTable.getStrings();
    ApplicationInfo info = null;
    if (ApplicationManager.getApplication() != null) info = ApplicationInfo.getInstance();
    try {
      if ($s == null) {
        if (info == null) info = ApplicationInfoImpl.getShadowInstance();
      }
    }
    catch (IllegalStateException $ex) {
      throw unwrap($ex);
    }
    // The result is cast to the extended interface, so the instance must implement it; a null info
    // stays null.
    return (ApplicationInfoEx)info;
  }
  /**
   * Formats a message from three decoded strings and always throws an `IllegalStateException`; it
   * never returns normally.
   */
  private static void throwInitError(int _i) {
    // Fixed key passed to every `decodeString` call here, in place of a caller-supplied one.
    long $l = 108600098396565L;
    String message = String.format(
      decodeString(-1850315190 - 2735, -1850315190 - 16893, (int)$l),
      decodeString(-1850315190 - 2736, -1850315190 - 8820, (int)$l),
      decodeString(-1850315190 - 2737, 1850315190 + 17110, (int)$l)
    );
    throw new IllegalStateException(message);
  }
  /**
   * Returns its argument unchanged, so `throw unwrap(e)` rethrows the same exception.
   */
  private static IllegalStateException unwrap(IllegalStateException x) {
    return x;
  }
  /**
   * `_c` and `_f` select the table slot and `_d` and `_f` seed the two keys, so the same slot
   * decodes correctly only with matching numbers.
   */
  private static String decodeString(int _c, int _d, int _f) {

    // Slot number: the low 16 bits of `_c ^ _f ^ 0xfffffa06`, which must fall in 0 to 10 for the
    // 11-slot table.
    int k_12 = (_c ^ _f ^ 0xfffffa06) & 0xffff;
    // A cached result is returned without decoding again, so each slot is decoded at most once.
    if (decodedStrings[k_12] != null) return decodedStrings[k_12];
    char[] chars = encodedStrings[k_12].toCharArray();
    int base;
    // The low byte of the still-encrypted first char picks a base from this fixed 256-entry table;
    // the same base is taken off both keys.
    switch ((int)chars[0] & 0xff) {
      case 0: base = 43; break;
      case 1: base = 223; break;
      case 2: base = 195; break;
      case 3: base = 235; break;
      case 4: base = 143; break;
      case 5: base = 209; break;
      case 6: base = 18; break;
      case 7: base = 160; break;
      case 8: base = 90; break;
      case 9: base = 33; break;
      case 10: base = 250; break;
      case 11: base = 190; break;
      case 12: base = 68; break;
      case 13: base = 243; break;
      case 14: base = 191; break;
      case 15: base = 86; break;
      case 16: base = 213; break;
      case 17: base = 206; break;
      case 18: base = 52; break;
      case 19: base = 34; break;
      case 20: base = 245; break;
      case 21: base = 171; break;
      case 22: base = 163; break;
      case 23: base = 66; break;
      case 24: base = 237; break;
      case 25: base = 72; break;
      case 26: base = 224; break;
      case 27: base = 115; break;
      case 28: base = 253; break;
      case 29: base = 35; break;
      case 30: base = 174; break;
      case 31: base = 22; break;
      case 32: base = 39; break;
      case 33: base = 145; break;
      case 34: base = 127; break;
      case 35: base = 217; break;
      case 36: base = 192; break;
      case 37: base = 116; break;
      case 38: base = 130; break;
      case 39: base = 9; break;
      case 40: base = 140; break;
      case 41: base = 88; break;
      case 42: base = 175; break;
      case 43: base = 203; break;
      case 44: base = 219; break;
      case 45: base = 111; break;
      case 46: base = 29; break;
      case 47: base = 83; break;
      case 48: base = 109; break;
      case 49: base = 103; break;
      case 50: base = 80; break;
      case 51: base = 189; break;
      case 52: base = 45; break;
      case 53: base = 96; break;
      case 54: base = 234; break;
      case 55: base = 135; break;
      case 56: base = 167; break;
      case 57: base = 85; break;
      case 58: base = 247; break;
      case 59: base = 159; break;
      case 60: base = 81; break;
      case 61: base = 98; break;
      case 62: base = 105; break;
      case 63: base = 114; break;
      case 64: base = 47; break;
      case 65: base = 197; break;
      case 66: base = 173; break;
      case 67: base = 99; break;
      case 68: base = 216; break;
      case 69: base = 38; break;
      case 70: base = 31; break;
      case 71: base = 74; break;
      case 72: base = 221; break;
      case 73: base = 242; break;
      case 74: base = 149; break;
      case 75: base = 50; break;
      case 76: base = 177; break;
      case 77: base = 93; break;
      case 78: base = 54; break;
      case 79: base = 182; break;
      case 80: base = 16; break;
      case 81: base = 244; break;
      case 82: base = 138; break;
      case 83: base = 82; break;
      case 84: base = 62; break;
      case 85: base = 89; break;
      case 86: base = 232; break;
      case 87: base = 122; break;
      case 88: base = 158; break;
      case 89: base = 100; break;
      case 90: base = 128; break;
      case 91: base = 12; break;
      case 92: base = 133; break;
      case 93: base = 4; break;
      case 94: base = 32; break;
      case 95: base = 8; break;
      case 96: base = 70; break;
      case 97: base = 2; break;
      case 98: base = 248; break;
      case 99: base = 222; break;
      case 100: base = 46; break;
      case 101: base = 113; break;
      case 102: base = 200; break;
      case 103: base = 255; break;
      case 104: base = 169; break;
      case 105: base = 42; break;
      case 106: base = 20; break;
      case 107: base = 3; break;
      case 108: base = 134; break;
      case 109: base = 240; break;
      case 110: base = 95; break;
      case 111: base = 150; break;
      case 112: base = 183; break;
      case 113: base = 226; break;
      case 114: base = 141; break;
      case 115: base = 19; break;
      case 116: base = 181; break;
      case 117: base = 170; break;
      case 118: base = 156; break;
      case 119: base = 118; break;
      case 120: base = 146; break;
      case 121: base = 208; break;
      case 122: base = 41; break;
      case 123: base = 27; break;
      case 124: base = 148; break;
      case 125: base = 176; break;
      case 126: base = 65; break;
      case 127: base = 180; break;
      case 128: base = 241; break;
      case 129: base = 207; break;
      case 130: base = 92; break;
      case 131: base = 78; break;
      case 132: base = 14; break;
      case 133: base = 246; break;
      case 134: base = 101; break;
      case 135: base = 239; break;
      case 136: base = 102; break;
      case 137: base = 13; break;
      case 138: base = 131; break;
      case 139: base = 187; break;
      case 140: base = 205; break;
      case 141: base = 24; break;
      case 142: base = 166; break;
      case 143: base = 215; break;
      case 144: base = 53; break;
      case 145: base = 196; break;
      case 146: base = 211; break;
      case 147: base = 23; break;
      case 148: base = 144; break;
      case 149: base = 161; break;
      case 150: base = 11; break;
      case 151: base = 119; break;
      case 152: base = 112; break;
      case 153: base = 231; break;
      case 154: base = 94; break;
      case 155: base = 193; break;
      case 156: base = 126; break;
      case 157: base = 137; break;
      case 158: base = 220; break;
      case 159: base = 75; break;
      case 160: base = 201; break;
      case 161: base = 26; break;
      case 162: base = 172; break;
      case 163: base = 84; break;
      case 164: base = 123; break;
      case 165: base = 110; break;
      case 166: base = 129; break;
      case 167: base = 178; break;
      case 168: base = 225; break;
      case 169: base = 17; break;
      case 170: base = 214; break;
      case 171: base = 251; break;
      case 172: base = 28; break;
      case 173: base = 227; break;
      case 174: base = 60; break;
      case 175: base = 121; break;
      case 176: base = 230; break;
      case 177: base = 179; break;
      case 178: base = 107; break;
      case 179: base = 218; break;
      case 180: base = 254; break;
      case 181: base = 139; break;
      case 182: base = 202; break;
      case 183: base = 152; break;
      case 184: base = 120; break;
      case 185: base = 229; break;
      case 186: base = 25; break;
      case 187: base = 44; break;
      case 188: base = 185; break;
      case 189: base = 67; break;
      case 190: base = 124; break;
      case 191: base = 71; break;
      case 192: base = 15; break;
      case 193: base = 198; break;
      case 194: base = 51; break;
      case 195: base = 6; break;
      case 196: base = 154; break;
      case 197: base = 252; break;
      case 198: base = 1; break;
      case 199: base = 37; break;
      case 200: base = 164; break;
      case 201: base = 228; break;
      case 202: base = 73; break;
      case 203: base = 125; break;
      case 204: base = 63; break;
      case 205: base = 57; break;
      case 206: base = 56; break;
      case 207: base = 76; break;
      case 208: base = 91; break;
      case 209: base = 55; break;
      case 210: base = 48; break;
      case 211: base = 199; break;
      case 212: base = 165; break;
      case 213: base = 210; break;
      case 214: base = 61; break;
      case 215: base = 249; break;
      case 216: base = 104; break;
      case 217: base = 184; break;
      case 218: base = 162; break;
      case 219: base = 97; break;
      case 220: base = 212; break;
      case 221: base = 58; break;
      case 222: base = 117; break;
      case 223: base = 155; break;
      case 224: base = 136; break;
      case 225: base = 153; break;
      case 226: base = 0; break;
      case 227: base = 194; break;
      case 228: base = 30; break;
      case 229: base = 59; break;
      case 230: base = 49; break;
      case 231: base = 10; break;
      case 232: base = 204; break;
      case 233: base = 142; break;
      case 234: base = 106; break;
      case 235: base = 186; break;
      case 236: base = 79; break;
      case 237: base = 7; break;
      case 238: base = 147; break;
      case 239: base = 236; break;
      case 240: base = 238; break;
      case 241: base = 5; break;
      case 242: base = 151; break;
      case 243: base = 132; break;
      case 244: base = 64; break;
      case 245: base = 21; break;
      case 246: base = 233; break;
      case 247: base = 69; break;
      case 248: base = 77; break;
      case 249: base = 87; break;
      case 250: base = 188; break;
      case 251: base = 40; break;
      case 252: base = 36; break;
      case 253: base = 168; break;
      case 254: base = 157; break;
      default: base = 108;
    }
    // Low byte of `_d ^ _f` minus the base, wrapped into 0 to 255; for example a low byte of 16
    // with base 43 gives -27, which becomes 229.
    int k1 = ((_d ^ _f) & 0xff) - base;


    if (k1 < 0) k1 += 256;
    // Second key from bits 8 to 15 of `_d ^ _f`, with the same base and the same wrap.
    int k2 = ((((_d ^ _f) & 0xffff) >>> 8) & 0xffff) - base;

    if (k2 < 0) k2 += 256;
    // Even positions use `k1` and odd ones `k2`; each key then rotates its 8 bits left by 5 and
    // XORs in the decoded char, so every char depends on all earlier chars of the same parity.
    for (int i_9 = 0; i_9 < chars.length; ++i_9)
      if (i_9 % 2 == 0) {
        chars[i_9] ^= k1;
        int tmp1 = (k1 >>> 3);
        k1 = (((k1 << 5) | tmp1) ^ chars[i_9]) & 0xff;


      } else {
        chars[i_9] ^= k2;
        int tmp2 = (k2 >>> 3);

        k2 = (((k2 << 5) | tmp2) ^ chars[i_9]) & 0xff;


      }
    // Stores the interned result so later calls for this slot return the same instance.
    decodedStrings[k_12] = new String(chars).intern();
    return decodedStrings[k_12];
  }

  /**
   * The unchecked generic cast lets any throwable, checked ones included, be thrown without
   * declaring it; the return type exists only so callers can write `throw rethrow(e)`, and the
   * method never returns.
   */
  private static <E extends Throwable> RuntimeException rethrow(Throwable _t) throws E {
    throw (E) _t;
  }
}
