package com.intellij.ide.settings.panels;

import com.intellij.icons.AllIcons;
import com.intellij.ide.errorreport.ActionButton;
import com.intellij.ide.remote.proxy.Checks;
import com.intellij.ide.remote.proxy.LeafEntry;
import com.intellij.openapi.util.Pair;
import com.intellij.ui.BrowserHyperlinkListener;
import com.intellij.ui.components.JBBox;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.GridBag;
import com.intellij.util.ui.JBUI;
import com.jetbrains.codeWithMe.model.ArgPacker;

import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JEditorPane;
import javax.swing.JPanel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Panel with one check box per sharing option of an entry and a header that expands a details pane.
 * Members are reached through {@link ArgPacker} lookups keyed by the passed keys.
 */
class SharingOptionPanel extends JBPanel<SharingOptionPanel> {
  private final @NotNull AtomicBoolean expanded = new AtomicBoolean(false);

  private @Nullable ActionButton header;
  private @Nullable JEditorPane details;

  final SharingOptionsComponent outer;

  private static final String[] encodedStrings;
  private static final String[] decryptedStrings;

  // Unpacks the encoded string table used by decodeString
  static {
    String[] decoded = new String[7];
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    char chunkLength = '=';
    int position = -1;
    chunks:
    while (true) {
      int seed = 82;
      position++;
      String chunk = packed.substring(position, position + chunkLength);
      int stage = -1;
      while (true) {
        int currentStage = stage;
        char[] chars = chunk.toCharArray();
        int charCount = chars.length;
        int charIndex = 0;
        int limit = charCount;
        char[] target = chars;
        int mask = seed;
        int decoding;
        if (charCount <= 1) {
          decoding = 0;
        } else {
          decoding = 1;
        }
        while (true) {
          if (decoding != 0) {
            if (limit <= charIndex) {
              String value = new String(target).intern();
              switch (currentStage) {
                case 0:
                  decoded[count++] = value;
                  if ((position += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(position);
                    break;
                  }
                  encodedStrings = decoded;
                  decryptedStrings = new String[7];
                  break chunks;
                default:
                  decoded[count++] = value;
                  if ((position += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(position);
                    continue chunks;
                  }
                  packed = "";
                  packedLength = "".length();
                  chunkLength = '\u0006';
                  position = -1;
                  break;
              }
              seed = 53;
              position++;
              chunk = packed.substring(position, position + chunkLength);
              stage = 0;
              break;
            }
            decoding = 0;
            continue;
          }
          int xorKey = mask;
          char[] buffer = target;
          int bufferIndex = charIndex;
          while (true) {
            char current = buffer[bufferIndex];
            int salt;
            switch (charIndex % 7) {
              case 0:
                salt = 2;
                break;
              case 1:
                salt = 14;
                break;
              case 2:
                salt = 7;
                break;
              case 3:
                salt = 110;
                break;
              case 4:
                salt = 47;
                break;
              case 5:
                salt = 7;
                break;
              default:
                salt = 53;
                break;
            }
            buffer[bufferIndex] = (char) (current ^ (xorKey ^ salt));
            charIndex++;
            if (mask != 0) {
              decoding = 1;
              break;
            }
            xorKey = mask;
            buffer = target;
            bufferIndex = mask;
          }
        }
      }
    }
  }

  SharingOptionPanel(SharingOptionsComponent outer, long key, final @NotNull LeafEntry entry) {
    super(new GridBagLayout());
    this.outer = outer;
    long initKey = key ^ 0x2ed85d69bcc5L;
    int initKeyHigh = (int) (initKey >>> 32);
    int initKeyMid = (int) (initKey << 32 >>> 48);
    int initKeyLow = (int) (initKey << 48 >>> 48);
    long subscribeKey = key ^ 0x7ead22ca1cL;
    try {
      Object[] initArgs = ArgPacker.args(this, initKeyHigh, initKeyMid, (short) initKeyLow);
      Method init = ArgPacker.method(7350280325933100994L, key);
      try {
        init.invoke(null, initArgs);
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
      Object[] subscribeArgs = ArgPacker.args(ArgPacker.field(7459483824220929946L, key).get(null),
                                                     ArgPacker.field(7459385681392742990L, key).get(null),
                                                     subscribeKey,
                                                     (Consumer<Pair>) pair -> rebuild(entry, pair));
      Method subscribe = ArgPacker.method(7351975474815529308L, key);
      try {
        subscribe.invoke(entry, subscribeArgs);
        return;
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  private void layoutOptions(@NotNull LeafEntry entry, int keyHigh, int keyMid, List options, boolean shared, short keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long headerKey = key ^ 0x272841c2e06fL;
      long bindKey = key ^ 0x6fee36555e80L;
      long checkBoxKey = key ^ 0x39ada6b9907L;
      long stateKey = key ^ 0x6f6d61ee5a8fL;
      int stateKeyHigh = (int) (stateKey >>> 32);
      int stateKeyMid = (int) (stateKey << 32 >>> 48);
      int stateKeyLow = (int) (stateKey << 48 >>> 48);
      long messageKey = key ^ 0x71b86f2aefbcL;
      long paneKey = key ^ 0x1f90554f36c1L;
      int paneKeyHigh = (int) (paneKey >>> 32);
      int paneKeyMid = (int) (paneKey << 32 >>> 48);
      int paneKeyLow = (int) (paneKey << 48 >>> 48);
      long buttonKey = key ^ 0x2974a2615bd1L;
      int buttonKeyHigh = (int) (buttonKey >>> 32);
      int buttonKeyMid = (int) (buttonKey << 32 >>> 48);
      int buttonKeyLow = (int) (buttonKey << 48 >>> 48);
      int[] flags = FlowFlags.get();
      GridBag bag = new GridBag().setDefaultAnchor(18).setDefaultWeightX(1.0).setDefaultFill(2);
      IllegalArgumentException failure;
      IllegalArgumentException rethrown;
      failed: {
        int condition;
        int[] checkFlags;
        headerAdded: {
          emptinessKnown: {
            sharedPanelDone: {
              IllegalArgumentException caught;
              try {
                condition = shared ? 1 : 0;
                checkFlags = flags;
                if (keyLow <= 0) {
                  break headerAdded;
                }
                if (checkFlags != null) {
                  break emptinessKnown;
                }
                if (condition == 0) {
                  break sharedPanelDone;
                }
              } catch (IllegalArgumentException inner) {
                try {
                  throw passThrough(inner);
                } catch (IllegalArgumentException nested) {
                  caught = nested;
                  throw passThrough(caught);
                }
              }
              try {
                Object owner = ArgPacker.field(5934345917566184714L, key).get(this);
                Object[] panelArgs = ArgPacker.args(headerKey);
                Method createPanel = ArgPacker.method(5934181856660897154L, key);
                JPanel panel;
                try {
                  panel = (JPanel) createPanel.invoke(owner, panelArgs);
                } catch (InvocationTargetException inner) {
                  throw inner.getTargetException();
                }
                add(panel, bag.nextLine().insetBottom(20));
                break sharedPanelDone;
              } catch (IllegalArgumentException inner) {
                caught = inner;
              }
              throw passThrough(caught);
            }
            Object[] isEmptyArgs = ArgPacker.noArgs();
            Method isEmpty = ArgPacker.method(5802025635937336267L, key);
            try {
              condition = ((Boolean) isEmpty.invoke(options, isEmptyArgs)).booleanValue() ? 1 : 0;
            } catch (InvocationTargetException caught) {
              throw caught.getTargetException();
            }
          }
          try {
            checkFlags = flags;
          } catch (IllegalArgumentException caught) {
            failure = caught;
            break failed;
          }
        }
        optionsReady: {
          notEmpty: {
            try {
              if (checkFlags != null) {
                break optionsReady;
              }
              if (condition == 0) {
                break notEmpty;
              }
            } catch (IllegalArgumentException caught) {
              failure = caught;
              break failed;
            }
            try {
              Object owner = ArgPacker.field(5934345917566184714L, key).get(this);
              Object fieldOwner = ArgPacker.field(5934345917566184714L, key).get(this);
              Object[] bindArgs = ArgPacker.args(bindKey,
                                                        ArgPacker.field(5934252585685563614L, key).get(fieldOwner));
              Method bind = ArgPacker.method(6046013336300461333L, key);
              try {
                bind.invoke(owner, bindArgs);
                return;
              } catch (InvocationTargetException caught) {
                throw caught.getTargetException();
              }
            } catch (IllegalArgumentException caught) {
              rethrown = caught;
              throw passThrough(rethrown);
            }
          }
          condition = 0;
        }
        int index = condition;
        while (true) {
          int current = index;
          Object[] sizeArgs = ArgPacker.noArgs();
          Method size = ArgPacker.method(5998329961869480265L, key);
          int count;
          try {
            count = (Integer) size.invoke(options, sizeArgs);
          } catch (InvocationTargetException caught) {
            throw caught.getTargetException();
          }
          Object item = null;
          int finished;
          if (current < count) {
            Object[] getArgs = ArgPacker.args(index);
            Method get = ArgPacker.method(5998233383335353065L, key);
            try {
              item = get.invoke(options, getArgs);
            } catch (InvocationTargetException caught) {
              throw caught.getTargetException();
            }
            finished = 0;
          } else {
            finished = 1;
          }
          while (true) {
            Object paneText;
            paneTextReady: {
              detailsCreated: {
                if (finished == 0) {
                  Checks option = (Checks) item;
                  Object[] nameArgs = ArgPacker.noArgs();
                  Method name = ArgPacker.method(5934472250978802657L, key);
                  Object label;
                  try {
                    label = name.invoke(option, nameArgs);
                  } catch (InvocationTargetException inner) {
                    throw inner.getTargetException();
                  }
                  Object[] checkBoxArgs = ArgPacker.args(label, checkBoxKey);
                  Method createCheckBox = ArgPacker.method(6034467034817886815L, key);
                  JCheckBox created;
                  try {
                    created = (JCheckBox) createCheckBox.invoke(null, checkBoxArgs);
                  } catch (InvocationTargetException inner) {
                    throw inner.getTargetException();
                  }
                  JCheckBox checkBox = created;
                  Object[] idArgs = ArgPacker.noArgs();
                  Method id = ArgPacker.method(5912527629896748198L, key);
                  Object optionId;
                  try {
                    optionId = id.invoke(option, idArgs);
                  } catch (InvocationTargetException inner) {
                    throw inner.getTargetException();
                  }
                  Object[] stateArgs = ArgPacker.args(optionId, stateKeyHigh, stateKeyMid, (short) stateKeyLow);
                  Method isSelected = ArgPacker.method(5934005689987306546L, key);
                  boolean selected;
                  try {
                    selected = (Boolean) isSelected.invoke(entry, stateArgs);
                  } catch (InvocationTargetException inner) {
                    throw inner.getTargetException();
                  }
                  checkBox.setSelected(selected);
                  checkBox.addActionListener(event -> onOptionToggled(entry, option, checkBox, event));
                  GridBag constraints = bag.nextLine();
                  int[] rowFlags;
                  rowDone: {
                    rowBound: {
                      int row;
                      rowAdded: {
                        IllegalArgumentException inner;
                        try {
                          paneText = flags;
                          if (keyHigh < 0) {
                            break paneTextReady;
                          }
                          if (paneText != null) {
                            break detailsCreated;
                          }
                          row = index;
                          if (keyMid <= 0 || flags != null) {
                            break rowAdded;
                          }
                        } catch (IllegalArgumentException nested) {
                          try {
                            throw passThrough(nested);
                          } catch (IllegalArgumentException deepest) {
                            inner = deepest;
                            throw passThrough(inner);
                          }
                        }
                        insetApplied: {
                          try {
                            Object[] totalArgs = ArgPacker.noArgs();
                            Method totalSize = ArgPacker.method(5998329961869480265L, key);
                            int total;
                            try {
                              total = (Integer) totalSize.invoke(options, totalArgs);
                            } catch (InvocationTargetException nested) {
                              throw nested.getTargetException();
                            }
                            // the last check box gets no bottom inset
                            if (row == total - 1) {
                              break insetApplied;
                            }
                          } catch (IllegalArgumentException nested) {
                            inner = nested;
                            throw passThrough(inner);
                          }
                          constraints = constraints.insetBottom(4);
                        }
                        try {
                          add(checkBox, constraints);
                          rowFlags = flags;
                          if (keyHigh >= 0) {
                            if (rowFlags == null) {
                              row = index;
                              break rowAdded;
                            }
                            break rowBound;
                          }
                          break rowDone;
                        } catch (IllegalArgumentException nested) {
                          throw passThrough(nested);
                        }
                      }
                      try {
                        if (row == 0) {
                          Object owner = ArgPacker.field(5934345917566184714L, key).get(this);
                          Object[] bindArgs = ArgPacker.args(bindKey, checkBox);
                          Method bind = ArgPacker.method(6046013336300461333L, key);
                          try {
                            bind.invoke(owner, bindArgs);
                          } catch (InvocationTargetException inner) {
                            throw inner.getTargetException();
                          }
                        }
                      } catch (IllegalArgumentException inner) {
                        throw passThrough(inner);
                      }
                      index++;
                    }
                    rowFlags = flags;
                  }
                  if (rowFlags != null) {
                    finished = 1;
                    continue;
                  }
                  break;
                }
                item = this;
                if (keyLow <= 0) {
                  finished = 0;
                  continue;
                }
                Object[] messageArgs = ArgPacker.args(messageKey,
                                                             decodeString(389540040 - (char) -8639, 389540040 - 29226, (int) key),
                                                             new Object[0]);
                Method message = ArgPacker.method(5799627886844964047L, key);
                Object detailsMessage;
                try {
                  detailsMessage = message.invoke(null, messageArgs);
                } catch (InvocationTargetException caught) {
                  throw caught.getTargetException();
                }
                Object[] detailsArgs = ArgPacker.args(paneKeyHigh, detailsMessage, paneKeyMid, JBUI.Fonts.label(),
                                                             (short) paneKeyLow);
                Method createPane = ArgPacker.method(5934121636835521228L, key);
                Object createdDetails;
                try {
                  createdDetails = createPane.invoke(null, detailsArgs);
                } catch (InvocationTargetException caught) {
                  throw caught.getTargetException();
                }
                ArgPacker.field(5934534639111786522L, key).set(item, createdDetails);
                ((JEditorPane) ArgPacker.field(5934534639111786522L, key).get(this))
                  .addHyperlinkListener(new BrowserHyperlinkListener());
                ((JEditorPane) ArgPacker.field(5934534639111786522L, key).get(this))
                  .setVisible(false);
                Object expandedState = ArgPacker.field(5934569593191336893L, key).get(this);
                Object[] collapseArgs = ArgPacker.args(false);
                Method set = ArgPacker.method(5808162240890486917L, key);
                try {
                  set.invoke(expandedState, collapseArgs);
                } catch (InvocationTargetException caught) {
                  throw caught.getTargetException();
                }
              }
              Object[] textArgs = ArgPacker.args(messageKey,
                                                        decodeString(389540040 - (char) -8638, -389540040 - -27090, (int) key),
                                                        new Object[0]);
              Method message = ArgPacker.method(5799627886844964047L, key);
              try {
                paneText = message.invoke(null, textArgs);
              } catch (InvocationTargetException caught) {
                throw caught.getTargetException();
              }
            }
            Object[] paneArgs = ArgPacker.args(paneKeyHigh, paneText, paneKeyMid, JBUI.Fonts.label(), (short) paneKeyLow);
            Method createPane = ArgPacker.method(5934121636835521228L, key);
            JEditorPane created;
            try {
              created = (JEditorPane) createPane.invoke(null, paneArgs);
            } catch (InvocationTargetException caught) {
              throw caught.getTargetException();
            }
            JEditorPane pane = created;
            pane.addHyperlinkListener(new ShowDetailsListener(this));
            pane.setFont(JBUI.Fonts.smallFont());
            Object[] buttonArgs = ArgPacker.args(null, buttonKeyHigh, AllIcons.General.ArrowRight, buttonKeyMid,
                                                        (Runnable) this::onHeaderClick, (short) buttonKeyLow);
            Method createButton = ArgPacker.method(5933949265447421873L, key);
            Object button;
            try {
              button = createButton.invoke(null, buttonArgs);
            } catch (InvocationTargetException caught) {
              throw caught.getTargetException();
            }
            ArgPacker.field(5934621822620931733L, key).set(this, button);
            Box box = JBBox.createHorizontalBox();
            box.add((ActionButton) ArgPacker.field(5934621822620931733L, key).get(this));
            box.add(pane);
            add(box, bag.nextLine().insetTop(15));
            add((JEditorPane) ArgPacker.field(5934534639111786522L, key).get(this),
                bag.nextLine().insetTop(10));
            return;
          }
        }
      }
      try {
        throw passThrough(failure);
      } catch (IllegalArgumentException caught) {
        rethrown = caught;
      }
      throw passThrough(rethrown);
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  private void refreshExpansion(long key) {
    try {
      int[] flags = FlowFlags.get();
      AtomicBoolean state;
      boolean toggled;
      try {
        state = (AtomicBoolean) ArgPacker.field(2713022511243492416L, key).get(this);
        Object currentState = ArgPacker.field(2713022511243492416L, key).get(this);
        Object[] getArgs = ArgPacker.noArgs();
        Method get = ArgPacker.method(2854465605761930311L, key);
        try {
          toggled = (Boolean) get.invoke(currentState, getArgs);
        } catch (InvocationTargetException failure) {
          throw failure.getTargetException();
        }
        if (flags == null) {
          toggled = !toggled;
        }
      } catch (IllegalArgumentException failure) {
        throw passThrough(failure);
      }
      Object target;
      repaintReady: {
        IllegalArgumentException failure;
        IllegalArgumentException rethrown;
        iconFailed: {
          IllegalArgumentException caught;
          failed: {
            int[] checkFlags;
            detailsDone: {
              detailsChecked: {
                detailsVisible: {
                  IllegalArgumentException inner;
                  try {
                    Object[] setArgs = ArgPacker.args(toggled);
                    Method set = ArgPacker.method(2839511642005452664L, key);
                    try {
                      set.invoke(state, setArgs);
                    } catch (InvocationTargetException nested) {
                      throw nested.getTargetException();
                    }
                    target = this;
                    checkFlags = flags;
                    if (key < 0L) {
                      break detailsDone;
                    }
                    if (checkFlags != null) {
                      break detailsChecked;
                    }
                    if ((JEditorPane) ArgPacker.field(2713128283042293735L, key)
                      .get(target) == null) {
                      break detailsVisible;
                    }
                  } catch (IllegalArgumentException nested) {
                    try {
                      throw passThrough(nested);
                    } catch (IllegalArgumentException deepest) {
                      inner = deepest;
                      throw passThrough(inner);
                    }
                  }
                  try {
                    JEditorPane pane = (JEditorPane) ArgPacker.field(2713128283042293735L, key).get(this);
                    Object expandedState = ArgPacker.field(2713022511243492416L, key).get(this);
                    Object[] getArgs = ArgPacker.noArgs();
                    Method get = ArgPacker.method(2854465605761930311L, key);
                    boolean visible;
                    try {
                      visible = (Boolean) get.invoke(expandedState, getArgs);
                    } catch (InvocationTargetException nested) {
                      throw nested.getTargetException();
                    }
                    pane.setVisible(visible);
                    break detailsVisible;
                  } catch (IllegalArgumentException nested) {
                    inner = nested;
                  }
                  throw passThrough(inner);
                }
                target = this;
              }
              try {
                if (key <= 0L) {
                  break repaintReady;
                }
                checkFlags = flags;
              } catch (IllegalArgumentException inner) {
                caught = inner;
                break failed;
              }
            }
            revalidated: {
              Object component;
              headerRefreshed: {
                iconSet: {
                  try {
                    if (checkFlags != null) {
                      break revalidated;
                    }
                    component = (ActionButton) ArgPacker.field(2711526625347199336L, key).get(target);
                    if (key <= 0L) {
                      break headerRefreshed;
                    }
                    if (component == null) {
                      break iconSet;
                    }
                  } catch (IllegalArgumentException inner) {
                    caught = inner;
                    break failed;
                  }
                  ActionButton button;
                  Icon icon;
                  iconChosen: {
                    collapsed: {
                      try {
                        try {
                          button = (ActionButton) ArgPacker.field(2711526625347199336L, key).get(this);
                          Object expandedState = ArgPacker.field(2713022511243492416L, key).get(this);
                          Object[] getArgs = ArgPacker.noArgs();
                          Method get = ArgPacker.method(2854465605761930311L, key);
                          boolean isExpanded;
                          try {
                            isExpanded = (Boolean) get.invoke(expandedState, getArgs);
                          } catch (InvocationTargetException inner) {
                            throw inner.getTargetException();
                          }
                          if (!isExpanded) {
                            break collapsed;
                          }
                        } catch (IllegalArgumentException inner) {
                          failure = inner;
                          break iconFailed;
                        }
                        icon = AllIcons.General.ArrowDown;
                        break iconChosen;
                      } catch (IllegalArgumentException inner) {
                        rethrown = inner;
                        throw passThrough(rethrown);
                      }
                    }
                    icon = AllIcons.General.ArrowRight;
                  }
                  button.setIcon(icon);
                }
                component = ArgPacker.field(2712939560716540663L, key).get(this);
              }
              ((SharingOptionsComponent) component).revalidate();
              target = this;
            }
            target = ArgPacker.field(2712939560716540663L, key).get(target);
            break repaintReady;
          }
          try {
            throw passThrough(caught);
          } catch (IllegalArgumentException inner) {
            failure = inner;
          }
        }
        try {
          throw passThrough(failure);
        } catch (IllegalArgumentException caught) {
          rethrown = caught;
        }
        throw passThrough(rethrown);
      }
      ((SharingOptionsComponent) target).repaint();
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  private void onHeaderClick() {
    try {
      long key = 55400623482124L;
      Object[] refreshArgs = ArgPacker.args(key ^ 0x74b05a0383e9L);
      Method refresh = ArgPacker.method(-6464674515780902693L, key);
      try {
        refresh.invoke(this, refreshArgs);
        return;
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  private static void onOptionToggled(LeafEntry entry, Checks option, JCheckBox checkBox, ActionEvent event) {
    try {
      long key = 134685767519790L;
      long toggleKey = key ^ 0x36211966de46L;
      Object[] idArgs = ArgPacker.noArgs();
      Method id = ArgPacker.method(5565318989096063888L, key);
      Object optionId;
      try {
        optionId = id.invoke(option, idArgs);
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
      Object[] toggleArgs = ArgPacker.args(optionId, toggleKey, checkBox.isSelected());
      Method setSelected = ArgPacker.method(5578292314680859598L, key);
      try {
        setSelected.invoke(entry, toggleArgs);
        return;
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  private void rebuild(LeafEntry entry, Pair pair) {
    try {
      long key = 57213848668862L;
      long layoutKey = key ^ 0x36d834171ba6L;
      int layoutKeyHigh = (int) (layoutKey >>> 32);
      int layoutKeyMid = (int) (layoutKey << 32 >>> 48);
      int layoutKeyLow = (int) (layoutKey << 48 >>> 48);
      List options = (List) pair.first;
      Boolean shared = (Boolean) pair.second;
      removeAll();
      Object[] layoutArgs = ArgPacker.args(entry, layoutKeyHigh, layoutKeyMid, options, Boolean.TRUE.equals(shared),
                                                  (short) layoutKeyLow);
      Method layout = ArgPacker.method(5330716686284506139L, key);
      try {
        layout.invoke(this, layoutArgs);
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
      ((SharingOptionsComponent) ArgPacker.field(5331486749736924844L, key).get(this)).revalidate();
      ((SharingOptionsComponent) ArgPacker.field(5331486749736924844L, key).get(this)).repaint();
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  private static IllegalArgumentException passThrough(IllegalArgumentException exception) {
    return exception;
  }

  private static String decodeString(int id, int seed, int key) {
    int slot = (id ^ key ^ 0x5b9f) & 0xffff;
    if (decryptedStrings[slot] == null) {
      char[] chars = encodedStrings[slot].toCharArray();
      int shift;
      switch (chars[0] & 0xff) {
        case 0: shift = 237; break;
        case 1: shift = 148; break;
        case 2: shift = 196; break;
        case 3: shift = 72; break;
        case 4: shift = 87; break;
        case 5: shift = 25; break;
        case 6: shift = 181; break;
        case 7: shift = 97; break;
        case 8: shift = 168; break;
        case 9: shift = 150; break;
        case 10: shift = 149; break;
        case 11: shift = 56; break;
        case 12: shift = 24; break;
        case 13: shift = 39; break;
        case 14: shift = 179; break;
        case 15: shift = 164; break;
        case 16: shift = 131; break;
        case 17: shift = 124; break;
        case 18: shift = 106; break;
        case 19: shift = 98; break;
        case 20: shift = 21; break;
        case 21: shift = 228; break;
        case 22: shift = 209; break;
        case 23: shift = 67; break;
        case 24: shift = 186; break;
        case 25: shift = 4; break;
        case 26: shift = 119; break;
        case 27: shift = 14; break;
        case 28: shift = 121; break;
        case 29: shift = 32; break;
        case 30: shift = 9; break;
        case 31: shift = 174; break;
        case 32: shift = 60; break;
        case 33: shift = 132; break;
        case 34: shift = 253; break;
        case 35: shift = 195; break;
        case 36: shift = 107; break;
        case 37: shift = 214; break;
        case 38: shift = 138; break;
        case 39: shift = 19; break;
        case 40: shift = 62; break;
        case 41: shift = 77; break;
        case 42: shift = 211; break;
        case 43: shift = 225; break;
        case 44: shift = 3; break;
        case 45: shift = 83; break;
        case 46: shift = 94; break;
        case 47: shift = 173; break;
        case 48: shift = 166; break;
        case 49: shift = 49; break;
        case 50: shift = 244; break;
        case 51: shift = 26; break;
        case 52: shift = 12; break;
        case 53: shift = 145; break;
        case 54: shift = 15; break;
        case 55: shift = 89; break;
        case 56: shift = 220; break;
        case 57: shift = 141; break;
        case 58: shift = 154; break;
        case 59: shift = 76; break;
        case 60: shift = 204; break;
        case 61: shift = 122; break;
        case 62: shift = 114; break;
        case 63: shift = 251; break;
        case 64: shift = 222; break;
        case 65: shift = 52; break;
        case 66: shift = 34; break;
        case 67: shift = 175; break;
        case 68: shift = 234; break;
        case 69: shift = 194; break;
        case 70: shift = 118; break;
        case 71: shift = 2; break;
        case 72: shift = 171; break;
        case 73: shift = 227; break;
        case 74: shift = 136; break;
        case 75: shift = 13; break;
        case 76: shift = 74; break;
        case 77: shift = 250; break;
        case 78: shift = 134; break;
        case 79: shift = 230; break;
        case 80: shift = 142; break;
        case 81: shift = 5; break;
        case 82: shift = 59; break;
        case 83: shift = 61; break;
        case 84: shift = 84; break;
        case 85: shift = 216; break;
        case 86: shift = 163; break;
        case 87: shift = 137; break;
        case 88: shift = 151; break;
        case 89: shift = 85; break;
        case 90: shift = 223; break;
        case 91: shift = 108; break;
        case 92: shift = 104; break;
        case 93: shift = 146; break;
        case 94: shift = 79; break;
        case 95: shift = 63; break;
        case 96: shift = 36; break;
        case 97: shift = 17; break;
        case 98: shift = 180; break;
        case 99: shift = 210; break;
        case 100: shift = 50; break;
        case 101: shift = 109; break;
        case 102: shift = 31; break;
        case 103: shift = 81; break;
        case 104: shift = 202; break;
        case 105: shift = 47; break;
        case 106: shift = 92; break;
        case 107: shift = 252; break;
        case 108: shift = 213; break;
        case 109: shift = 169; break;
        case 110: shift = 75; break;
        case 111: shift = 190; break;
        case 112: shift = 71; break;
        case 113: shift = 38; break;
        case 114: shift = 143; break;
        case 115: shift = 177; break;
        case 116: shift = 58; break;
        case 117: shift = 160; break;
        case 118: shift = 128; break;
        case 119: shift = 248; break;
        case 120: shift = 170; break;
        case 121: shift = 212; break;
        case 122: shift = 182; break;
        case 123: shift = 70; break;
        case 124: shift = 110; break;
        case 125: shift = 43; break;
        case 126: shift = 188; break;
        case 127: shift = 80; break;
        case 128: shift = 203; break;
        case 129: shift = 41; break;
        case 130: shift = 129; break;
        case 131: shift = 42; break;
        case 132: shift = 201; break;
        case 133: shift = 239; break;
        case 134: shift = 167; break;
        case 135: shift = 66; break;
        case 136: shift = 184; break;
        case 137: shift = 156; break;
        case 138: shift = 111; break;
        case 139: shift = 207; break;
        case 140: shift = 117; break;
        case 141: shift = 178; break;
        case 142: shift = 53; break;
        case 143: shift = 45; break;
        case 144: shift = 232; break;
        case 145: shift = 35; break;
        case 146: shift = 33; break;
        case 147: shift = 144; break;
        case 148: shift = 199; break;
        case 149: shift = 135; break;
        case 150: shift = 123; break;
        case 151: shift = 140; break;
        case 152: shift = 158; break;
        case 153: shift = 243; break;
        case 154: shift = 78; break;
        case 155: shift = 205; break;
        case 156: shift = 165; break;
        case 157: shift = 217; break;
        case 158: shift = 221; break;
        case 159: shift = 192; break;
        case 160: shift = 69; break;
        case 161: shift = 127; break;
        case 162: shift = 1; break;
        case 163: shift = 96; break;
        case 164: shift = 126; break;
        case 165: shift = 191; break;
        case 166: shift = 147; break;
        case 167: shift = 57; break;
        case 168: shift = 91; break;
        case 169: shift = 200; break;
        case 170: shift = 88; break;
        case 171: shift = 249; break;
        case 172: shift = 226; break;
        case 173: shift = 162; break;
        case 174: shift = 101; break;
        case 175: shift = 95; break;
        case 176: shift = 187; break;
        case 177: shift = 159; break;
        case 178: shift = 82; break;
        case 179: shift = 105; break;
        case 180: shift = 206; break;
        case 181: shift = 233; break;
        case 182: shift = 240; break;
        case 183: shift = 8; break;
        case 184: shift = 37; break;
        case 185: shift = 90; break;
        case 186: shift = 23; break;
        case 187: shift = 218; break;
        case 188: shift = 120; break;
        case 189: shift = 6; break;
        case 190: shift = 215; break;
        case 191: shift = 7; break;
        case 192: shift = 27; break;
        case 193: shift = 242; break;
        case 194: shift = 238; break;
        case 195: shift = 155; break;
        case 196: shift = 29; break;
        case 197: shift = 115; break;
        case 198: shift = 125; break;
        case 199: shift = 116; break;
        case 200: shift = 157; break;
        case 201: shift = 193; break;
        case 202: shift = 224; break;
        case 203: shift = 176; break;
        case 204: shift = 40; break;
        case 205: shift = 68; break;
        case 206: shift = 22; break;
        case 207: shift = 254; break;
        case 208: shift = 100; break;
        case 209: shift = 185; break;
        case 210: shift = 247; break;
        case 211: shift = 130; break;
        case 212: shift = 198; break;
        case 213: shift = 86; break;
        case 214: shift = 48; break;
        case 215: shift = 28; break;
        case 216: shift = 113; break;
        case 217: shift = 51; break;
        case 218: shift = 64; break;
        case 219: shift = 183; break;
        case 220: shift = 245; break;
        case 221: shift = 0; break;
        case 222: shift = 229; break;
        case 223: shift = 55; break;
        case 224: shift = 189; break;
        case 225: shift = 73; break;
        case 226: shift = 102; break;
        case 227: shift = 11; break;
        case 228: shift = 172; break;
        case 229: shift = 133; break;
        case 230: shift = 18; break;
        case 231: shift = 30; break;
        case 232: shift = 20; break;
        case 233: shift = 236; break;
        case 234: shift = 46; break;
        case 235: shift = 65; break;
        case 236: shift = 153; break;
        case 237: shift = 112; break;
        case 238: shift = 235; break;
        case 239: shift = 10; break;
        case 240: shift = 152; break;
        case 241: shift = 93; break;
        case 242: shift = 99; break;
        case 243: shift = 161; break;
        case 244: shift = 139; break;
        case 245: shift = 219; break;
        case 246: shift = 103; break;
        case 247: shift = 54; break;
        case 248: shift = 241; break;
        case 249: shift = 208; break;
        case 250: shift = 255; break;
        case 251: shift = 197; break;
        case 252: shift = 44; break;
        case 253: shift = 231; break;
        case 254: shift = 16; break;
        default: shift = 246; break;
      }
      int base = shift;
      int mixed;
      int evenKey = ((mixed = seed ^ key) & 0xff) - base;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - base;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int i = 0; i < chars.length; i++) {
        int parity = i % 2;
        int position = i;
        char current = chars[position];
        if (parity == 0) {
          chars[position] = (char) (current ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        } else {
          chars[position] = (char) (current ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      }
      decryptedStrings[slot] = new String(chars).intern();
    }
    return decryptedStrings[slot];
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
