/*
 * Builds a DialogWrapper whose work is done mostly through methods and fields that ArgPacker
 * resolves from a numeric id and a long key, then invokes reflectively. The constructor picks a
 * title from the string table, stores the session, presenter and listener, and disables cancel;
 * init registers Y(Boolean) to set the OK button text and hides the cancel button.
 * createSouthPanel rebuilds the button area around the row that Y_3 builds. doCancelAction,
 * doOKAction and Y_4 each pass a key and an exit code to a reflected method shaped like Y(long,
 * int), which checks state, may ask for confirmation, runs follow-up calls and then closes the
 * dialog. Every reflective call unwraps InvocationTargetException and rethrows the cause through
 * rethrow, so checked exceptions leave methods that do not declare them.
 */
package com.intellij.ide.x.x;

import com.intellij.ide.remote.proxy.Yr;
import com.intellij.openapi.ui.DialogWrapper;
import com.intellij.ui.components.JBBox;
import com.jetbrains.codeWithMe.model.ArgPacker;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.border.Border;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Each instance field is final and assigned only in the four-argument constructor. Later methods
 * reach most of their data through ArgPacker field lookups rather than direct field access.
 */
public class Ya extends DialogWrapper {
  /**
   * Session passed in by the caller; createSouthPanel reads a Yr through a reflected field and
   * hands it to the Yl it places in the panel.
   */
  private final Yr Y;
  /**
   * Presenter; the three-argument constructor also uses it to build the listener passed to the
   * other constructor.
   */
  private final B x;
  /**
   * Listener given to the four-argument constructor; the three-argument constructor builds one
   * from the presenter and a derived key.
   */
  private final YO o;
  /**
   * Encoded strings filled once by the static initializer. a(int, int, int) indexes it by slot and
   * decodes an entry on first use.
   */
  private static final String[] a;
  /**
   * Cache of decoded entries, parallel to a and also 13 long; a null slot means that entry has not
   * been decoded yet.
   */
  private static final String[] b;

  // Fills the encoded string table from the packed chunks.
  static {
    // Both chunk groups write into this one array, and count carries over from the first group to
    // the second, so the total across both groups must not exceed 13.
    String[] decoded = new String[13];
    int count = 0;
    String data = "";
    int dataLength = ""
        .length();
    // The first chunk length is the char '!', value 33; every later chunk length is read from the
    // char just before that chunk.
    char chunkLength = '!';
    int position = -1;
    chunks:
    while (true) {
      // The first group XORs with base key 7; the second group switches to 94 further down.
      int xorKey = 7;
      // Moves past the length char so the substring starts at the chunk's first character.
      position++;
      String chunk = data.substring(position, position + chunkLength);
      // Stage -1 marks the first group and stage 0 the second; the switch on it decides whether to
      // move on to the second group or finish.
      int stage = -1;
      while (true) {
        int currentStage = stage;
        char[] chars = chunk.toCharArray();
        int length = chars.length;
        int pos = 0;
        int chunkKey = xorKey;
        int ready;
        // Both settings of ready lead to the same result: each char is decoded once before the
        // length check ends the chunk. They differ only in whether the end check runs first.
        if (length <= 1) {
          ready = 0;
        } else {
          ready = 1;
        }
        while (true) {
          if (ready != 0) {
            if (length <= pos) {
              // Interning makes equal decoded strings share one instance.
              String value = new String(chars).intern();
              switch (currentStage) {
                case 0:
                  decoded[count++] = value;
                  // Skips over the decoded chunk; the char found there is the length of the next
                  // chunk.
                  if ((position += chunkLength) < dataLength) {
                    chunkLength = data.charAt(position);
                    break;
                  }
                  // The tables are published only after the last chunk of the second group, so a
                  // and b are both set once the initializer finishes.
                  a = decoded;
                  b = new String[13];
                  break chunks;
                default:
                  decoded[count++] = value;
                  if ((position += chunkLength) < dataLength) {
                    chunkLength = data.charAt(position);
                    continue chunks;
                  }
                  // Moves on to the second group with an initial chunk length of 16. Position is
                  // reset to -1 so the increment below yields 0.
                  data = "";
                  dataLength = ""
                      .length();
                  chunkLength = '\u0010';
                  position = -1;
                  break;
              }
              // The second group uses 94 as its base key; the code below cuts its first chunk and
              // marks stage 0.
              xorKey = 94;
              position++;
              chunk = data.substring(position, position + chunkLength);
              stage = 0;
              break;
            }
            ready = 0;
            continue;
          }
          int charKey = chunkKey;
          char[] target = chars;
          int at = pos;
          while (true) {
            char[] dest = target;
            int destAt = at;
            int keyValue = charKey;
            char c = target[at];
            int mask;
            // The mask cycles with the position mod 7. For example, at position 8 the mask is 84
            // (8 mod 7 is 1); with base key 7 the char is XORed with 7 ^ 84, which is 83.
            switch (pos % 7) {
              case 0:
                mask = 72;
                break;
              case 1:
                mask = 84;
                break;
              case 2:
                mask = 36;
                break;
              case 3:
                mask = 93;
                break;
              case 4:
                mask = 112;
                break;
              case 5:
                mask = 122;
                break;
              default:
                mask = 53;
                break;
            }
            dest[destAt] = (char) (c ^ (keyValue ^ mask));
            pos++;
            // Both base keys are nonzero, so this branch always runs and the loop decodes exactly
            // one char per pass before going back to the end check.
            if (chunkKey != 0) {
              ready = 1;
              break;
            }
            charKey = chunkKey;
            target = chars;
            at = chunkKey;
          }
        }
      }
    }
  }

  /**
   * Rebuilds a 64-bit key from three parts: keyHigh goes in bits 32-63, the low 16 bits of keyMid
   * in bits 16-31, and the low 16 bits of keyLow in bits 0-15. For example, 1, 2 and (short) 3
   * give 0x0000000100020003, and (short) -1 contributes 0xFFFF. Two different XOR constants then
   * derive the key passed on and the key given to the new a.
   */
  Ya(int keyHigh, int keyMid, Yr session, B presenter, short keyLow) {
    this(session, presenter,
         ((long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48) ^ 0x5d57abc732fL,
         new a(((long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48) ^ 0x1cf4fa324444L,
               presenter));
  }

  /**
   * Needs the packed key produced by the other constructor or an equivalent caller. Each ArgPacker
   * lookup below is keyed on it, and each derived key is a fixed XOR of it.
   */
  Ya(Yr session, B presenter, long key, YO listener) {
    super(true);
    // Splits the key the inverse way: bits 32-63, then bits 16-31, then bits 0-15. For example,
    // 0x0000000100020003 gives 1, 2 and 3.
    long packedKey = key ^ 0x119d23cc32faL;
    int keyHigh = (int) (packedKey >>> 32);
    int keyMid = (int) (packedKey << 32 >>> 48);
    int keyLow = (int) (packedKey << 48 >>> 48);
    long messageKey = key ^ 0x42f6f390d1d0L;
    try {
      // A static call builds the target object from the three key parts; the boolean asked of it
      // next decides which title to use.
      Object[] args = ArgPacker.a(keyHigh, keyMid, (short) keyLow);
      Method method = ArgPacker.d(7926636412678020685L, key);
      Object target;
      try {
        target = method.invoke(null, args);
      } catch (InvocationTargetException e) {
        // Rethrows the exception the invoked method threw, not the reflection wrapper, so callers
        // see the original type.
        throw e.getTargetException();
      }
      Object[] checkArgs = ArgPacker.d();
      Method checkMethod = ArgPacker.d(7860603119813246696L, key);
      boolean flag;
      try {
        flag = (Boolean) checkMethod.invoke(target, checkArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      String title;
      // Both branches send a string-table entry, with an empty argument array, through the same
      // message method. Only the entry differs, and it depends on the low 32 bits of key.
      if (flag) {
        Object[] messageArgs = ArgPacker.a(messageKey,
            a(-1953729420 - -(char) -21105, 1953729420 - (char) -17959, (int) key), new Object[0]);
        Method messageMethod = ArgPacker.d(7930937467202294435L, key);
        try {
          title = (String) messageMethod.invoke(null, messageArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } else {
        Object[] messageArgs = ArgPacker.a(messageKey,
            a(-1953729420 - -(char) -21106, 1953729420 - (char) -22362, (int) key), new Object[0]);
        Method messageMethod = ArgPacker.d(7930937467202294435L, key);
        try {
          title = (String) messageMethod.invoke(null, messageArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // The title is set before the fields, so nothing between this point and the assignments
      // depends on them.
      setTitle(title);
      Y = session;
      this.x = presenter;
      this.o = listener;
      // Cancel is disabled here; init also hides its button once the buttons exist.
      getCancelAction().setEnabled(false);
      Object[] updateArgs = ArgPacker.d();
      Method updateMethod = ArgPacker.d(7860676506641936083L, key);
      try {
        // This last reflective call runs on this after every field is assigned, so anything it
        // reads through fields sees the constructor arguments.
        updateMethod.invoke(this, updateArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      // Every throwable, checked or not, leaves the constructor unchanged through rethrow.
      throw rethrow(thrown);
    }
  }

  @Override
  protected void init() {
    try {
      long key = 13274740502352L;
      long listenerKey = key ^ 0x6e7dc67b184fL;
      // super.init() runs first because DialogWrapper builds the panels and buttons there, through
      // createSouthPanel and createCenterPanel; getButton below can only find the cancel button
      // after that.
      super.init();
      Object listener = ArgPacker.c(3256560558489718875L, key).get(this);
      Object[] args = ArgPacker.a(ArgPacker.c(3257618723926893839L, key)
          .get(null), listenerKey, (Consumer<Boolean>) this::Y);
      Method method = ArgPacker.d(3258199401693400711L, key);
      try {
        method.invoke(listener, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Hides the cancel button in addition to the disabled action, so cancel is neither visible
      // nor usable.
      getButton(getCancelAction()).setVisible(false);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public void show() {
    try {
      long key = 126460977025835L;
      // A field of this goes to a static call together with a derived key before the dialog is
      // shown.
      Object[] args = ArgPacker.a(key ^ 0x6b0616fe7250L,
          ArgPacker.c(1245254195797203499L, key).get(this));
      Method method = ArgPacker.d(1247125315214688836L, key);
      try {
        method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // super.show() runs only after that call returns; an exception from it stops the dialog from
      // appearing.
      super.show();
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Packs the three parts the same way the constructor does and asks a reflected field object a
   * yes/no question using a derived key and a static field value.
   */
  public boolean Y(int keyHigh, int keyMid, short keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long stateKey = key ^ 0xef528e4ac9L;
      Object listener = ArgPacker.c(7517264678002726200L, key).get(this);
      Object[] args = ArgPacker.a(stateKey,
          ArgPacker.c(7518322040281014380L, key).get(null));
      Method method = ArgPacker.d(7518727853973907354L, key);
      Object result;
      try {
        result = method.invoke(listener, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The reflected result is unboxed directly as the return value.
      return (Boolean) result;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Nullable
  @Override
  protected Border createContentPaneBorder() {
    // Returning null asks DialogWrapper for no border around the content pane.
    return null;
  }

  @Override
  public void doCancelAction() {
    try {
      long key = 138914150407476L;
      // Passes exit code 1, DialogWrapper's CANCEL_EXIT_CODE, with a derived key to a method
      // shaped like Y(long, int). super.doCancelAction is never called, so closing depends on the
      // reflected method.
      Object[] args = ArgPacker.a(key ^ 0x3cda87d5dfa7L, 1);
      Method method = ArgPacker.d(-2351879580001343613L, key);
      try {
        method.invoke(this, args);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  protected void doOKAction() {
    try {
      long key = 88510827983961L;
      // Passes exit code 0, DialogWrapper's OK_EXIT_CODE, in the same shape as doCancelAction.
      // super.doOKAction is not called.
      Object[] args = ArgPacker.a(key ^ 0x120df736f6caL, 0);
      Method method = ArgPacker.d(-706679020055081234L, key);
      try {
        method.invoke(this, args);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @NotNull
  @Override
  protected JPanel createSouthPanel(@NotNull List<? extends JButton> leftButtons, @NotNull List<? extends JButton> rightButtons, boolean addHelpToLeft) {
    try {
      long key = 40148513562144L;
      // The row key is split into three parts for the method that builds the row, and the panel
      // key is split the same way for Yl.
      long rowKey = key ^ 0x11a615f31781L;
      int rowKeyHigh = (int) (rowKey >>> 32);
      int rowKeyMid = (int) (rowKey << 32 >>> 48);
      int rowKeyLow = (int) (rowKey << 48 >>> 48);
      long panelKey = key ^ 0x397a1decf8bbL;
      int panelKeyHigh = (int) (panelKey >>> 32);
      int panelKeyMid = (int) (panelKey << 32 >>> 48);
      int panelKeyLow = (int) (panelKey << 48 >>> 48);
      // When flags is null, the argument null checks below run in full; when it is not null, they
      // are cut short.
      String[] flags = Yn.Y();
      List checkedList;
      checked:
      {
        takeRight:
        {
          IllegalArgumentException failure;
          try {
            // checkedList starts as leftButtons. If the checks are skipped it is tested once more
            // below, otherwise it is replaced by rightButtons.
            checkedList = leftButtons;
            if (flags != null) {
              break checked;
            }
            if (checkedList != null) {
              break takeRight;
            }
          } catch (IllegalArgumentException e) {
            try {
              throw a(e);
            } catch (IllegalArgumentException inner) {
              failure = inner;
              throw a(failure);
            }
          }
          try {
            // A static call with index 0 runs only when leftButtons is null. Index 0, 1 and 2 here
            // match the parameter shape of x(int), which throws for each index.
            Object[] args = ArgPacker.a(0);
            Method method = ArgPacker.d(-7187197955008725798L, key);
            try {
              method.invoke(null, args);
              break takeRight;
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (IllegalArgumentException e) {
            failure = e;
          }
          throw a(failure);
        }
        checkedList = rightButtons;
      }
      try {
        if (checkedList == null) {
          // Index 1 goes to the same static call when the second list checked (rightButtons on the
          // normal path) is null.
          Object[] args = ArgPacker.a(1);
          Method method = ArgPacker.d(-7187197955008725798L, key);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalArgumentException e) {
        throw a(e);
      }
      // The default panel already contains the buttons laid out by DialogWrapper; the code below
      // takes them out of it again.
      JPanel panel = super.createSouthPanel(leftButtons, rightButtons, addHelpToLeft);

      JBBox errorRow = JBBox.createHorizontalBox();
      Object[] rowArgs = ArgPacker.a(rowKeyHigh, rowKeyMid, (short) rowKeyLow);
      Method rowMethod = ArgPacker.d(-7187181775713865110L, key);
      JComponent row;
      try {
        // The row comes from a method on this taking (int, int, short) and returning a JComponent,
        // the shape of Y_3.
        row = (JComponent) rowMethod.invoke(this, rowArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      errorRow.add(row);
      // A fixed 20-pixel gap separates the row from the buttons that follow.
      errorRow.add(Box.createHorizontalStrut(20));

      Object[] iteratorArgs = ArgPacker.d();
      Method iteratorMethod = ArgPacker.d(-6956216160809629408L, key);
      Iterator iterator;
      try {
        // rightButtons is walked with an iterator whose iterator, hasNext and next calls are all
        // made reflectively.
        iterator = (Iterator) iteratorMethod.invoke(rightButtons, iteratorArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      while (true) {
        Object[] hasNextArgs = ArgPacker.d();
        Method hasNextMethod = ArgPacker.d(-6956435777925772472L, key);
        boolean hasNext;
        try {
          hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (hasNext) {
          Object[] nextArgs = ArgPacker.d();
          Method nextMethod = ArgPacker.d(-6956334022942890660L, key);
          Object next;
          try {
            next = nextMethod.invoke(iterator, nextArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          JButton button = (JButton) next;
          try {
            // Adding a button to errorRow removes it from its previous parent in the default
            // panel, since a Swing component has only one parent.
            errorRow.add(button);
            if (flags != null) {
              // When flags is non-null, the loop ends after the first button, skips the rebuild
              // below and returns the default panel.
              break;
            }
            if (flags == null) {
              continue;
            }
          } catch (IllegalArgumentException e) {
            throw a(e);
          }
        }
        // Once every button is in errorRow, the default layout is cleared and replaced by two
        // parts: the Yl built from the session field and the button row, each placed under a
        // constraint string from the table.
        panel.removeAll();
        panel.add(new Yl(panelKeyHigh, panelKeyMid, (short) panelKeyLow,
                         (Yr) ArgPacker.c(-7187313979956305621L, key).get(this)),
                  a(-840682980 - 24263, -840682980 + -(char) -28171, (int) key));
        panel.add(errorRow, a(-840682980 - 24264, -840682980 - 29709, (int) key));
        // Restores DialogWrapper's default border, since the rebuilt panel is a fresh layout.
        panel.setBorder(createDefaultBorder());
        break;
      }
      try {
        // A null result would go to the same static call with index 2, which in x(int) selects
        // IllegalStateException.
        if (panel == null) {
          Object[] args = ArgPacker.a(2);
          Method method = ArgPacker.d(-7187197955008725798L, key);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return panel;
      } catch (IllegalArgumentException e) {
        throw a(e);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Nullable
  @Override
  protected JComponent createCenterPanel() {
    try {
      long key = 103195200395955L;
      // Three fields of this and a derived key go to one static factory; its JPanel result is the
      // dialog body.
      Object[] args = ArgPacker.a(ArgPacker.c(1788757375887467960L, key)
          .get(this), ArgPacker.c(1787971722957329331L, key).get(this),
          key ^ 0x478f4d440032L, ArgPacker.c(1789283479560210294L, key).get(this));
      Method method = ArgPacker.d(1789206581527394894L, key);
      try {
        return (JPanel) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Builds the error row: a component obtained from the listener field is given a close supplier,
   * then wrapped in a panel that is given the x() runnable.
   */
  private JComponent Y_3(int keyHigh, int keyMid, short keyLow) {
    try {
      // Same packing as the constructor. The four derived keys below each go to one reflected
      // call.
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long stateKey = key ^ 0x292fde0da95bL;
      long closeKey = key ^ 0x7fac8343050fL;
      long panelKey = key ^ 0x71c9b99b3bc4L;
      long listenerKey = key ^ 0x3ce0bc841193L;
      Object listener = ArgPacker.c(-8376526368892881238L, key).get(this);
      Object[] args = ArgPacker.a(stateKey,
          ArgPacker.c(-8374721062367344178L, key).get(null));
      Method method = ArgPacker.d(-8375064846081670136L, key);
      Object result;
      try {
        result = method.invoke(listener, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The listener call's result is cast to c before the next calls use it.
      c component = (c) result;
      Object[] closeArgs = ArgPacker.a(ArgPacker.c(-8374633527496769882L,
          key).get(null), (Supplier<Runnable>) this::Y, closeKey);
      Method closeMethod = ArgPacker.d(-8374567295490288316L, key);
      try {
        closeMethod.invoke(component, closeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] panelArgs = ArgPacker.a(component, panelKey);
      Method panelMethod = ArgPacker.d(-8374488195105095168L, key);
      com.intellij.ide.errorreport.Y.Q panel;
      try {
        // A static call wraps the component into the panel type that this method returns.
        panel = (com.intellij.ide.errorreport.Y.Q) panelMethod.invoke(null, panelArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // this::x as a Runnable binds the no-argument x(), because x(int) needs an argument.
      Object[] stateArgs = ArgPacker.a((Runnable) this::x, listenerKey);
      Method stateMethod = ArgPacker.d(-8374957197931896718L, key);
      try {
        stateMethod.invoke(panel, stateArgs);
        // The panel is returned only after the runnable is registered on it.
        return panel;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Runs the reflective checks and calls, then closes the dialog with the given exit code.
  private void Y(long key, int exitCode) {
    try {
      // Six keys are derived from the single incoming key, one for each reflected call this close
      // path can make.
      long stateKey = key ^ 0x5e87f95e2269L;
      long confirmKey = key ^ 0x1bfa5b614ba0L;
      long flagKey = key ^ 0x66d377515668L;
      long submitKey = key ^ 0x49f7fcca29ddL;
      long storeKey = key ^ 0x58af019b0826L;
      long finishKey = key ^ 0x428d81986bd5L;
      // With flags null, the whole path below runs; with it non-null, several branches jump
      // straight to the submit or store step.
      String[] flags = Yn.Y();
      closing:
      {
        finishing:
        {
          Ya dialog;
          submitting:
          {
            IllegalArgumentException failure;
            stateReady:
            {
              IllegalArgumentException caught;
              IllegalArgumentException rethrown;
              failed:
              {
                try {
                  dialog = this;
                  if (flags != null) {
                    break submitting;
                  }
                  // The state field is asked a question with a static value. If the answer is
                  // true, confirmation is skipped and the submit path at the end runs.
                  Object state = ArgPacker.c(68378687541738904L, key).get(dialog);
                  Object[] args = ArgPacker.a(stateKey,
                      ArgPacker.c(69291667280152780L, key).get(null));
                  Method method = ArgPacker.d(69732458079407930L, key);
                  Object result;
                  try {
                    result = method.invoke(state, args);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  if ((Boolean) result) {
                    break stateReady;
                  }
                } catch (IllegalArgumentException e) {
                  try {
                    throw a(e);
                  } catch (IllegalArgumentException inner) {
                    caught = inner;
                    break failed;
                  }
                }
                stored:
                {
                  B presenter;
                  storing:
                  {
                    boolean accepted;
                    confirmed:
                    {
                      try {
                        try {
                          // Asks for confirmation with the presenter field, a key and the root
                          // pane. A false answer returns at once, so close is never called and the
                          // dialog stays open.
                          Object[] args = ArgPacker.a(ArgPacker.c(67617327617706899L,
                              key).get(this), confirmKey, getRootPane());
                          Method method = ArgPacker.d(69362498454249866L, key);
                          try {
                            accepted = (Boolean) method.invoke(null, args);
                          } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                          }
                          if (flags != null) {
                            break confirmed;
                          }
                        } catch (IllegalArgumentException e) {
                          caught = e;
                          break failed;
                        }
                        if (!accepted) {
                          return;
                        }
                      } catch (IllegalArgumentException e) {
                        rethrown = e;
                        throw a(rethrown);
                      }
                      try {
                        presenter = (B) ArgPacker.c(67617327617706899L, key).get(this);
                        // A negative key skips both store and finish and goes straight to close.
                        if (key < 0L) {
                          break stored;
                        }
                        if (flags != null) {
                          break storing;
                        }
                        // The presenter's answer picks the next step: true runs submit, false runs
                        // store.
                        Object[] args = ArgPacker.a(flagKey);
                        Method method = ArgPacker.d(67660612273897311L, key);
                        try {
                          accepted = (Boolean) method.invoke(presenter, args);
                        } catch (InvocationTargetException e) {
                          throw e.getTargetException();
                        }
                      } catch (IllegalArgumentException e) {
                        throw a(e);
                      }
                    }
                    IllegalArgumentException submitFailure;
                    try {
                      if (accepted) {
                        // Submit path: owner, a static mode value and the state's reply to a
                        // second query go to one static call.
                        Object owner = ArgPacker.c(67617327617706899L, key).get(this);
                        Object mode = ArgPacker.c(54511521508576131L, key).get(null);
                        Object state = ArgPacker.c(68378687541738904L, key).get(this);
                        Object[] args = ArgPacker.a(stateKey,
                            ArgPacker.c(69512896746979833L, key).get(null));
                        Method method = ArgPacker.d(69732458079407930L, key);
                        Object value;
                        try {
                          value = method.invoke(state, args);
                        } catch (InvocationTargetException e) {
                          throw e.getTargetException();
                        }
                        Object[] submitArgs = ArgPacker.a(owner, submitKey, mode,
                            (com.intellij.ide.eventlog.V) value);
                        Method submitMethod = ArgPacker.d(69569277734600221L, key);
                        try {
                          submitMethod.invoke(null, submitArgs);
                        } catch (InvocationTargetException e) {
                          throw e.getTargetException();
                        }
                        // A key of zero or less skips finish; otherwise, with flags null, finish
                        // runs before close.
                        if (key <= 0L) {
                          break closing;
                        }
                        if (flags == null) {
                          break finishing;
                        }
                      }
                    } catch (IllegalArgumentException e) {
                      try {
                        throw a(e);
                      } catch (IllegalArgumentException inner) {
                        submitFailure = inner;
                        throw a(submitFailure);
                      }
                    }
                    try {
                      // When the presenter says no, the presenter is read again and the store call
                      // below runs instead of submit.
                      presenter = (B) ArgPacker.c(67617327617706899L, key).get(this);
                      break storing;
                    } catch (IllegalArgumentException e) {
                      submitFailure = e;
                    }
                    throw a(submitFailure);
                  }
                  try {
                    // The store call takes the presenter, a key and the same static mode value
                    // used by submit.
                    Object[] args = ArgPacker.a(presenter, storeKey,
                        ArgPacker.c(54511521508576131L, key).get(null));
                    Method method = ArgPacker.d(69769021442072570L, key);
                    try {
                      method.invoke(null, args);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                  } catch (IllegalArgumentException e) {
                    failure = e;
                    throw a(failure);
                  }
                }
                try {
                  // After store, a non-negative key with flags null moves on to finish, then
                  // close.
                  if (key >= 0L) {
                    if (flags != null) {
                      break stateReady;
                    }
                    break finishing;
                  }
                  break closing;
                } catch (IllegalArgumentException e) {
                  failure = e;
                  throw a(failure);
                }
              }
              try {
                throw a(caught);
              } catch (IllegalArgumentException e) {
                rethrown = e;
              }
              throw a(rethrown);
            }
            try {
              dialog = this;
              break submitting;
            } catch (IllegalArgumentException e) {
              failure = e;
            }
            throw a(failure);
          }
          // Reached when the state check passes. This submit is the same as the one after
          // confirmation, except that the owner is read from dialog.
          Object owner = ArgPacker.c(67617327617706899L, key).get(dialog);
          Object mode = ArgPacker.c(54511521508576131L, key).get(null);
          Object state = ArgPacker.c(68378687541738904L, key).get(this);
          Object[] args = ArgPacker.a(stateKey,
              ArgPacker.c(69512896746979833L, key).get(null));
          Method method = ArgPacker.d(69732458079407930L, key);
          Object value;
          try {
            value = method.invoke(state, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] submitArgs = ArgPacker.a(owner, submitKey, mode, (com.intellij.ide.eventlog.V) value);
          Method submitMethod = ArgPacker.d(69569277734600221L, key);
          try {
            submitMethod.invoke(null, submitArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        // Finish always gets the presenter field and its own key, and runs before close.
        Object[] args = ArgPacker.a(ArgPacker.c(67617327617706899L,
            key).get(this), finishKey);
        Method method = ArgPacker.d(69643152006942107L, key);
        try {
          method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // DialogWrapper.close records the exit code and disposes the dialog; every path except a
      // declined confirmation reaches this point.
      close(exitCode);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private void x() {
    try {
      long key = 19085572094982L;
      long serviceKey = key ^ 0x6c5b7f4c5dfdL;
      // The three parts of the service key are passed to a static lookup that returns the service
      // object.
      int serviceKeyHigh = (int) (serviceKey >>> 32);
      int serviceKeyMid = (int) (serviceKey << 32 >>> 48);
      int serviceKeyLow = (int) (serviceKey << 48 >>> 48);
      long messageKey = key ^ 0x62ebdafbf7eL;
      long showKey = key ^ 0x44d6c82bc30L;
      Object[] args = ArgPacker.a(serviceKeyHigh, serviceKeyMid, (short) serviceKeyLow);
      Method method = ArgPacker.d(-4782554198536473956L, key);
      Object service;
      try {
        service = method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // A static field value and a message built from a field of this go, with a key, to one call
      // on the service.
      Object kind = ArgPacker.c(-4731882263446096618L, key).get(null);
      Object[] messageArgs = ArgPacker.a(messageKey,
          ArgPacker.c(-4726600532941323507L, key).get(this));
      Method messageMethod = ArgPacker.d(-4727209574050658895L, key);
      Object message;
      try {
        message = messageMethod.invoke(null, messageArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] showArgs = ArgPacker.a(kind, message, showKey);
      Method showMethod = ArgPacker.d(-4727160962676973922L, key);
      try {
        showMethod.invoke(service, showArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private Runnable Y() {
    // Each call returns a Runnable that runs Y_4; Y_3 passes Y() as a Supplier to the error
    // component.
    return this::Y_4;
  }

  private void Y_4() {
    try {
      long key = 94613574682446L;
      // Passes exit code 0 in the same shape as doOKAction, so running this Runnable follows the
      // OK close path.
      Object[] args = ArgPacker.a(key ^ 0x14810fc185ddL, 0);
      Method method = ArgPacker.d(-8852289473290813959L, key);
      try {
        method.invoke(this, args);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private void Y(Boolean value) {
    try {
      long key = 76278529759906L;
      long stateKey = key ^ 0x610172b9ce59L;
      long messageKey = key ^ 0x363682b62406L;
      long textKey = key ^ 0x6c1072e77bcbL;
      // When flags is non-null, the decision below skips the presenter query.
      String[] flags = Yn.Y();
      String text;
      resolved:
      {
        B presenter;
        fromPresenter:
        {
          IllegalArgumentException failure;
          defaultText:
          {
            boolean ready;
            checked:
            {
              IllegalArgumentException caught;
              IllegalArgumentException rethrown;
              failed:
              {
                try {
                  // Unboxes the callback value; true selects the default text from the string
                  // table.
                  ready = value;
                  if (flags != null) {
                    break checked;
                  }
                  if (ready) {
                    break defaultText;
                  }
                } catch (IllegalArgumentException e) {
                  try {
                    throw a(e);
                  } catch (IllegalArgumentException inner) {
                    caught = inner;
                    break failed;
                  }
                }
                try {
                  try {
                    // Otherwise the presenter is read and asked with a derived key whether the
                    // default text still applies.
                    presenter = (B) ArgPacker.c(-7439596613624392798L, key).get(this);
                    if (flags != null) {
                      break fromPresenter;
                    }
                  } catch (IllegalArgumentException e) {
                    caught = e;
                    break failed;
                  }
                  Object[] args = ArgPacker.a(stateKey);
                  Method method = ArgPacker.d(-7439551697032681618L, key);
                  try {
                    // The presenter's answer replaces ready, and the check below uses it the same
                    // way as the callback value.
                    ready = (Boolean) method.invoke(presenter, args);
                    break checked;
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                } catch (IllegalArgumentException e) {
                  rethrown = e;
                  throw a(rethrown);
                }
              }
              try {
                throw a(caught);
              } catch (IllegalArgumentException e) {
                rethrown = e;
              }
              throw a(rethrown);
            }
            try {
              if (ready) {
                break defaultText;
              }
            } catch (IllegalArgumentException e) {
              failure = e;
              throw a(failure);
            }
            presenter = (B) ArgPacker.c(-7439596613624392798L, key).get(this);
            break fromPresenter;
          }
          try {
            // Default text: a table entry sent through a static message method with an empty
            // argument array.
            Object[] args = ArgPacker.a(messageKey,
                a(-89389740 - 11651, -89389740 - 18098, (int) key), new Object[0]);
            Method method = ArgPacker.d(-7222035082682620043L, key);
            try {
              text = (String) method.invoke(null, args);
              break resolved;
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (IllegalArgumentException e) {
            failure = e;
          }
          throw a(failure);
        }
        Object[] args = ArgPacker.a(presenter, textKey);
        Method method = ArgPacker.d(-7439760207603714088L, key);
        try {
          // Presenter text: a static call with the presenter and its own key, used when neither
          // the callback value nor the presenter chose the default.
          text = (String) method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // One of the two texts always reaches setOKButtonText, so each callback changes the OK
      // label.
      setOKButtonText(text);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Throws an IllegalArgumentException, or an IllegalStateException for index 2, with a formatted message.
  private static void x(int index) {
    long key = 133713685074018L;
    String[] flags = Yn.Y();
    String format;
    formatChosen:
    {
      try {
        // Index 2 selects one format string from the table and every other index selects another;
        // the exception type below is split the same way.
        switch (index) {
          case 2:
            break;
          default:
            format = a(-1531815090 - -(char) -15934, 1531684020 + (char) -259, (int) key);
            break formatChosen;
        }
      } catch (IllegalArgumentException e) {
        throw a(e);
      }
      format = a(-1531815090 - -(char) -15931, 1531815090 - (char) -13916, (int) key);
    }
    int argCount;
    countChosen:
    {
      IllegalArgumentException failure;
      try {
        argCount = index;
        if (flags != null) {
          break countChosen;
        }
        // With flags null, index 2 gets two format arguments and every other index gets three.
        switch (argCount) {
          case 2:
            argCount = 2;
            break countChosen;
          default:
            break;
        }
      } catch (IllegalArgumentException e) {
        try {
          throw a(e);
        } catch (IllegalArgumentException inner) {
          failure = inner;
          throw a(failure);
        }
      }
      try {
        argCount = 3;
        break countChosen;
      } catch (IllegalArgumentException e) {
        failure = e;
      }
      throw a(failure);
    }
    Object[] args;
    filled:
    {
      IllegalArgumentException failure;
      resultArgument:
      {
        IllegalArgumentException pending;
        pendingFailure:
        {
          parameterArgument:
          {
            IllegalArgumentException caught;
            failed:
            {
              try {
                args = new Object[argCount];
                if (flags != null) {
                  break filled;
                }
                // The first argument is a table entry picked by index: one for 1, one for 2 and a
                // shared one for all other values.
                switch (index) {
                  case 1:
                    break parameterArgument;
                  case 2:
                    break resultArgument;
                  default:
                    break;
                }
              } catch (IllegalArgumentException e) {
                try {
                  throw a(e);
                } catch (IllegalArgumentException inner) {
                  caught = inner;
                  break failed;
                }
              }
              try {
                try {
                  args[0] = a(-1531815090 - -(char) -15932, 1531815090 - (char) -15824, (int) key);
                  if (flags != null) {
                    break parameterArgument;
                  }
                  break filled;
                } catch (IllegalArgumentException e) {
                  caught = e;
                }
              } catch (IllegalArgumentException e) {
                pending = e;
                break pendingFailure;
              }
            }
            try {
              throw a(caught);
            } catch (IllegalArgumentException e) {
              pending = e;
              break pendingFailure;
            }
          }
          try {
            try {
              args[0] = a(-1531815090 - -(char) -15921, 1531815090 - (char) -6754, (int) key);
              if (flags != null) {
                break resultArgument;
              }
              break filled;
            } catch (IllegalArgumentException e) {
              pending = e;
            }
          } catch (IllegalArgumentException e) {
            failure = e;
            throw a(failure);
          }
        }
        try {
          throw a(pending);
        } catch (IllegalArgumentException e) {
          failure = e;
          throw a(failure);
        }
      }
      try {
        args[0] = a(-1531815090 - -(char) -15922, 1531684020 + (char) -3857, (int) key);
        break filled;
      } catch (IllegalArgumentException e) {
        failure = e;
      }
      throw a(failure);
    }
    secondArgument:
    {
      IllegalArgumentException failure;
      try {
        // The second argument is one table entry for index 2 and another for every other index.
        switch (index) {
          case 2:
            break;
          default:
            args[1] = a(-1531815090 - -(char) -15919, -1531815090 - -(char) -14359, (int) key);
            if (flags != null) {
              break;
            }
            break secondArgument;
        }
      } catch (IllegalArgumentException e) {
        try {
          throw a(e);
        } catch (IllegalArgumentException inner) {
          failure = inner;
          throw a(failure);
        }
      }
      try {
        args[1] = a(-1531815090 - -(char) -15920, -1531815090 - -(char) -7698, (int) key);
        break secondArgument;
      } catch (IllegalArgumentException e) {
        failure = e;
      }
      throw a(failure);
    }
    try {
      // The third argument exists only in the three-slot array, so index 2 never writes it.
      switch (index) {
        case 2:
          break;
        default:
          args[2] = a(-1531815090 - -(char) -15925, -1531684020 + -(char) -4294, (int) key);
          break;
      }
    } catch (IllegalArgumentException e) {
      try {
        throw a(e);
      } catch (IllegalArgumentException inner) {
        throw a(inner);
      }
    }
    RuntimeException exception;
    built:
    {
      String message;
      try {
        // Formats the message before the exception type is chosen; every index except 2 gets
        // IllegalArgumentException.
        message = String.format(format, args);
        switch (index) {
          case 2:
            break;
          default:
            exception = new IllegalArgumentException(message);
            break built;
        }
      } catch (IllegalArgumentException e) {
        throw a(e);
      }
      exception = new IllegalStateException(message);
    }
    throw exception;
  }

  private static IllegalArgumentException a(IllegalArgumentException e) {
    // Returns its argument unchanged; every catch in this class passes exceptions through it
    // before throwing them again.
    return e;
  }

  // Decodes and caches the string table entry selected by the given keys.
  private static String a(int index, int seed, int key) {
    // Picks the slot from the low 16 bits of index ^ key ^ 0x4d77. For example, if that value is
    // 5, slot 5 is read. The result has to fall in 0..12, the length of a and b.
    int slot = (index ^ key ^ 0x4d77) & 0xffff;
    // Decoding runs only on a cache miss; later calls with the same slot return the cached string.
    if (b[slot] == null) {
      char[] chars = a[slot].toCharArray();
      int offset;
      // The low byte of the first encoded char selects an offset from a fixed 256-case table, with
      // the default case covering 255. This first char is itself decoded in the loop below.
      switch (chars[0] & 0xff) {
        case 0: offset = 127; break;
        case 1: offset = 117; break;
        case 2: offset = 6; break;
        case 3: offset = 162; break;
        case 4: offset = 44; break;
        case 5: offset = 114; break;
        case 6: offset = 179; break;
        case 7: offset = 43; break;
        case 8: offset = 147; break;
        case 9: offset = 236; break;
        case 10: offset = 246; break;
        case 11: offset = 175; break;
        case 12: offset = 243; break;
        case 13: offset = 239; break;
        case 14: offset = 159; break;
        case 15: offset = 62; break;
        case 16: offset = 186; break;
        case 17: offset = 8; break;
        case 18: offset = 223; break;
        case 19: offset = 228; break;
        case 20: offset = 41; break;
        case 21: offset = 33; break;
        case 22: offset = 40; break;
        case 23: offset = 151; break;
        case 24: offset = 165; break;
        case 25: offset = 183; break;
        case 26: offset = 250; break;
        case 27: offset = 89; break;
        case 28: offset = 70; break;
        case 29: offset = 130; break;
        case 30: offset = 190; break;
        case 31: offset = 242; break;
        case 32: offset = 77; break;
        case 33: offset = 49; break;
        case 34: offset = 61; break;
        case 35: offset = 133; break;
        case 36: offset = 252; break;
        case 37: offset = 109; break;
        case 38: offset = 230; break;
        case 39: offset = 194; break;
        case 40: offset = 220; break;
        case 41: offset = 37; break;
        case 42: offset = 166; break;
        case 43: offset = 91; break;
        case 44: offset = 98; break;
        case 45: offset = 200; break;
        case 46: offset = 163; break;
        case 47: offset = 90; break;
        case 48: offset = 12; break;
        case 49: offset = 21; break;
        case 50: offset = 145; break;
        case 51: offset = 45; break;
        case 52: offset = 233; break;
        case 53: offset = 113; break;
        case 54: offset = 247; break;
        case 55: offset = 28; break;
        case 56: offset = 132; break;
        case 57: offset = 9; break;
        case 58: offset = 231; break;
        case 59: offset = 222; break;
        case 60: offset = 20; break;
        case 61: offset = 232; break;
        case 62: offset = 245; break;
        case 63: offset = 92; break;
        case 64: offset = 123; break;
        case 65: offset = 150; break;
        case 66: offset = 67; break;
        case 67: offset = 164; break;
        case 68: offset = 221; break;
        case 69: offset = 86; break;
        case 70: offset = 196; break;
        case 71: offset = 181; break;
        case 72: offset = 227; break;
        case 73: offset = 74; break;
        case 74: offset = 177; break;
        case 75: offset = 248; break;
        case 76: offset = 198; break;
        case 77: offset = 112; break;
        case 78: offset = 149; break;
        case 79: offset = 36; break;
        case 80: offset = 13; break;
        case 81: offset = 4; break;
        case 82: offset = 152; break;
        case 83: offset = 156; break;
        case 84: offset = 5; break;
        case 85: offset = 25; break;
        case 86: offset = 182; break;
        case 87: offset = 135; break;
        case 88: offset = 29; break;
        case 89: offset = 161; break;
        case 90: offset = 55; break;
        case 91: offset = 174; break;
        case 92: offset = 234; break;
        case 93: offset = 185; break;
        case 94: offset = 244; break;
        case 95: offset = 192; break;
        case 96: offset = 172; break;
        case 97: offset = 38; break;
        case 98: offset = 87; break;
        case 99: offset = 215; break;
        case 100: offset = 2; break;
        case 101: offset = 96; break;
        case 102: offset = 184; break;
        case 103: offset = 214; break;
        case 104: offset = 120; break;
        case 105: offset = 1; break;
        case 106: offset = 82; break;
        case 107: offset = 88; break;
        case 108: offset = 169; break;
        case 109: offset = 213; break;
        case 110: offset = 155; break;
        case 111: offset = 197; break;
        case 112: offset = 75; break;
        case 113: offset = 11; break;
        case 114: offset = 211; break;
        case 115: offset = 27; break;
        case 116: offset = 146; break;
        case 117: offset = 106; break;
        case 118: offset = 52; break;
        case 119: offset = 71; break;
        case 120: offset = 73; break;
        case 121: offset = 24; break;
        case 122: offset = 217; break;
        case 123: offset = 139; break;
        case 124: offset = 224; break;
        case 125: offset = 60; break;
        case 126: offset = 51; break;
        case 127: offset = 57; break;
        case 128: offset = 63; break;
        case 129: offset = 42; break;
        case 130: offset = 249; break;
        case 131: offset = 48; break;
        case 132: offset = 129; break;
        case 133: offset = 22; break;
        case 134: offset = 142; break;
        case 135: offset = 26; break;
        case 136: offset = 23; break;
        case 137: offset = 7; break;
        case 138: offset = 65; break;
        case 139: offset = 241; break;
        case 140: offset = 3; break;
        case 141: offset = 229; break;
        case 142: offset = 218; break;
        case 143: offset = 101; break;
        case 144: offset = 212; break;
        case 145: offset = 240; break;
        case 146: offset = 154; break;
        case 147: offset = 69; break;
        case 148: offset = 176; break;
        case 149: offset = 157; break;
        case 150: offset = 131; break;
        case 151: offset = 202; break;
        case 152: offset = 59; break;
        case 153: offset = 102; break;
        case 154: offset = 141; break;
        case 155: offset = 111; break;
        case 156: offset = 97; break;
        case 157: offset = 94; break;
        case 158: offset = 210; break;
        case 159: offset = 137; break;
        case 160: offset = 160; break;
        case 161: offset = 47; break;
        case 162: offset = 143; break;
        case 163: offset = 0; break;
        case 164: offset = 31; break;
        case 165: offset = 144; break;
        case 166: offset = 14; break;
        case 167: offset = 128; break;
        case 168: offset = 124; break;
        case 169: offset = 125; break;
        case 170: offset = 173; break;
        case 171: offset = 153; break;
        case 172: offset = 78; break;
        case 173: offset = 235; break;
        case 174: offset = 148; break;
        case 175: offset = 84; break;
        case 176: offset = 105; break;
        case 177: offset = 134; break;
        case 178: offset = 191; break;
        case 179: offset = 18; break;
        case 180: offset = 46; break;
        case 181: offset = 203; break;
        case 182: offset = 136; break;
        case 183: offset = 238; break;
        case 184: offset = 64; break;
        case 185: offset = 206; break;
        case 186: offset = 207; break;
        case 187: offset = 85; break;
        case 188: offset = 226; break;
        case 189: offset = 108; break;
        case 190: offset = 66; break;
        case 191: offset = 180; break;
        case 192: offset = 93; break;
        case 193: offset = 32; break;
        case 194: offset = 107; break;
        case 195: offset = 10; break;
        case 196: offset = 68; break;
        case 197: offset = 30; break;
        case 198: offset = 204; break;
        case 199: offset = 115; break;
        case 200: offset = 53; break;
        case 201: offset = 16; break;
        case 202: offset = 72; break;
        case 203: offset = 187; break;
        case 204: offset = 99; break;
        case 205: offset = 188; break;
        case 206: offset = 158; break;
        case 207: offset = 56; break;
        case 208: offset = 34; break;
        case 209: offset = 15; break;
        case 210: offset = 254; break;
        case 211: offset = 100; break;
        case 212: offset = 216; break;
        case 213: offset = 35; break;
        case 214: offset = 103; break;
        case 215: offset = 219; break;
        case 216: offset = 17; break;
        case 217: offset = 79; break;
        case 218: offset = 205; break;
        case 219: offset = 110; break;
        case 220: offset = 39; break;
        case 221: offset = 199; break;
        case 222: offset = 253; break;
        case 223: offset = 209; break;
        case 224: offset = 54; break;
        case 225: offset = 140; break;
        case 226: offset = 178; break;
        case 227: offset = 83; break;
        case 228: offset = 119; break;
        case 229: offset = 189; break;
        case 230: offset = 195; break;
        case 231: offset = 80; break;
        case 232: offset = 118; break;
        case 233: offset = 104; break;
        case 234: offset = 19; break;
        case 235: offset = 50; break;
        case 236: offset = 208; break;
        case 237: offset = 95; break;
        case 238: offset = 121; break;
        case 239: offset = 237; break;
        case 240: offset = 251; break;
        case 241: offset = 116; break;
        case 242: offset = 167; break;
        case 243: offset = 126; break;
        case 244: offset = 138; break;
        case 245: offset = 168; break;
        case 246: offset = 170; break;
        case 247: offset = 255; break;
        case 248: offset = 58; break;
        case 249: offset = 225; break;
        case 250: offset = 76; break;
        case 251: offset = 171; break;
        case 252: offset = 81; break;
        case 253: offset = 193; break;
        case 254: offset = 201; break;
        default: offset = 122; break;
      }
      int mixed;
      // The low byte of seed ^ key minus the offset, wrapped into 0..255, starts the key for even
      // positions. For example, a low byte of 16 with offset 40 gives -24, then 232.
      int evenKey = ((mixed = seed ^ key) & 0xff) - offset;
      if (evenKey < 0) {
        evenKey += 256;
      }
      // The second byte of seed ^ key minus the same offset, wrapped the same way, starts the key
      // for odd positions.
      int oddKey = ((mixed & 0xffff) >>> 8) - offset;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int pos = 0; pos < chars.length; pos++) {
        int parity = pos % 2;
        char c = chars[pos];
        if (parity == 0) {
          chars[pos] = (char) (c ^ evenKey);
          // After each even char, its key is rotated right by 3 within 8 bits and XORed with the
          // decoded char. For example, a key of 1 becomes 32 before the XOR, so each char depends
          // on every even char before it.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[pos]) & 0xff;
        } else {
          chars[pos] = (char) (c ^ oddKey);
          // Odd positions keep their own chained key, updated the same way from the decoded odd
          // chars only.
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[pos]) & 0xff;
        }
      }
      // The interned result is cached, so every later request for this slot returns the same
      // instance.
      b[slot] = new String(chars).intern();
    }
    return b[slot];
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is unchecked and removed at runtime, so the original throwable propagates as
    // is. The RuntimeException return type lets callers write throw rethrow(...) so the compiler
    // sees that path end.
    throw (T) thrown;
  }
}
