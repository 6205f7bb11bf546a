package com.intellij.ide.errorreport.Y;

import com.intellij.Y.s.s;
import com.intellij.ide.x.f;
import com.intellij.ide.remote.proxy.Yp;
import com.intellij.ide.remote.proxy.y;
import com.intellij.openapi.ui.MessageDialogBuilder;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.JBFont;
import com.intellij.util.ui.JBUI;
import com.jetbrains.codeWithMe.model.ArgPacker;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Consumer;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class O extends L<y> {
  @NotNull
  private final com.intellij.ide.errorreport.YO owner;
  @NotNull
  private final com.intellij.ide.x.L controller;

  O(@NotNull y bridgeOwner, @NotNull long owner, @NotNull com.intellij.ide.errorreport.YO componentBuilder) {
    super(owner ^ 0x263391c2e075L, bridgeOwner);
    long lookupKey = owner ^ 0x7824c339f946L;
    int lookupHigh = (int) (lookupKey >>> 32);
    int lookupMiddle = (int) (lookupKey << 32 >>> 48);
    int lookupLow = (int) (lookupKey << 48 >>> 48);
    long controllerKey = owner ^ 0x7d02b2cbc6b2L;
    try {
      this.owner = componentBuilder;
      Object[] lookupArgs = ArgPacker.a(lookupHigh, lookupMiddle, (short) lookupLow);
      Method lookup = ArgPacker.d(-6503909898350471695L, owner);
      Object source;
      try {
        source = lookup.invoke(null, lookupArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] controllerArgs = ArgPacker.a(controllerKey);
      Method createController = ArgPacker.d(-6535811867823105166L, owner);
      try {
        controller = (com.intellij.ide.x.L) createController.invoke(source, controllerArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  @NotNull
  JPanel Y_7(int user, int client, short onetimeuserid) {
    try {
      long key = (long) user << 32 | (long) client << 48 >>> 32 | (long) onetimeuserid << 48 >>> 48;
      long panelKey = key ^ 0x40e772978f17L;
      long listenerKey = key ^ 0x726bdbd0189aL;
      Object[] panelArgs = ArgPacker.a(panelKey);
      Method createPanel = ArgPacker.d(3251450265206949657L, key);
      JBPanel panel;
      try {
        panel = (JBPanel) createPanel.invoke(null, panelArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      try {
        // each of the three watched values rebuilds the panel content when it changes
        y stateModel = (y) ArgPacker.c(3250933000136688286L, key).get(this);
        Object[] stateArgs = ArgPacker.a(ArgPacker.c(3308685438283901456L, key).get(null), listenerKey, (Consumer<Yp>) state -> {
          try {
            long rebuildKey = 68982468233497L;
            Object[] rebuildArgs = ArgPacker.a(rebuildKey ^ 0x4927f0a5d9aaL, panel);
            Method rebuild = ArgPacker.d(-3825945065475049900L, rebuildKey);
            try {
              rebuild.invoke(this, rebuildArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
          } catch (Throwable thrown) {
            throw rethrow(thrown);
          }
        });
        Method stateListen = ArgPacker.d(3306327129833623122L, key);
        try {
          stateListen.invoke(stateModel, stateArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        y infoModel = (y) ArgPacker.c(3250933000136688286L, key).get(this);
        Object[] infoArgs = ArgPacker.a(ArgPacker.c(3314372484593471870L, key).get(null), listenerKey, (Consumer<f>) info -> {
          try {
            long rebuildKey = 26104097322694L;
            Object[] rebuildArgs = ArgPacker.a(rebuildKey ^ 0x60271e54a675L, panel);
            Method rebuild = ArgPacker.d(-5388369782749656693L, rebuildKey);
            try {
              rebuild.invoke(this, rebuildArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
          } catch (Throwable thrown) {
            throw rethrow(thrown);
          }
        });
        Method infoListen = ArgPacker.d(3306327129833623122L, key);
        try {
          infoListen.invoke(infoModel, infoArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        y buttonsModel = (y) ArgPacker.c(3250933000136688286L, key).get(this);
        Object[] buttonsArgs = ArgPacker.a(ArgPacker.c(3198432359414617736L, key).get(null), listenerKey, (Consumer<Boolean>) enabled -> {
          try {
            long rebuildKey = 20119371327260L;
            Object[] rebuildArgs = ArgPacker.a(rebuildKey ^ 0x65d6acdd37afL, panel);
            Method rebuild = ArgPacker.d(2657880014607587409L, rebuildKey);
            try {
              rebuild.invoke(this, rebuildArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
          } catch (Throwable thrown) {
            throw rethrow(thrown);
          }
        });
        Method buttonsListen = ArgPacker.d(3306327129833623122L, key);
        try {
          buttonsListen.invoke(buttonsModel, buttonsArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        return panel;
      } catch (IllegalArgumentException ex) {
        throw unwrap(ex);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private void buildContent(@NotNull long user, @NotNull JPanel contentPanel) {
    try {
      long valueKey = user ^ 0x6b90cd3b3049L;
      long sessionKey = user ^ 0x34d6dd9f1ca5L;
      long builderKey = user ^ 0x4d5b04c53bd9L;
      long headerKey = user ^ 0x70e1ff0bce04L;
      long fontKey = user ^ 0x1b2648623f09L;
      long styleKey = user ^ 0x4a05c081a74bL;
      long wrapKey = user ^ 0x6104da3a37c0L;
      long componentKey = user ^ 0x985f542463bL;
      long acceptKey = user ^ 0x464e243d7e1eL;
      int acceptHigh = (int) (acceptKey >>> 32);
      int acceptMiddle = (int) (acceptKey << 32 >>> 48);
      int acceptLow = (int) (acceptKey << 48 >>> 48);
      long buttonKey = user ^ 0xd726a02a57dL;
      long declineKey = user ^ 0x31a5468b398fL;
      int declineHigh = (int) (declineKey >>> 32);
      int declineMiddle = (int) (declineKey << 32 >>> 48);
      int declineLow = (int) (declineKey << 48 >>> 48);
      int[] flags = e.Y();
      Object current;
      resolved: {
        try {
          current = contentPanel;
          if (flags != null) {
            break resolved;
          }
        } catch (IllegalArgumentException ex) {
          try {
            throw unwrap(ex);
          } catch (IllegalArgumentException rethrown) {
            throw unwrap(rethrown);
          }
        }
        y stateModel = (y) ArgPacker.c(1309357583609511336L, user).get(this);
        Object[] stateArgs = ArgPacker.a(valueKey, ArgPacker.c(1359146447430702374L, user).get(null));
        Method getState = ArgPacker.d(1357703733563514138L, user);
        try {
          current = getState.invoke(stateModel, stateArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      }
      Yp state = (Yp) current;
      y infoModel = (y) ArgPacker.c(1309357583609511336L, user).get(this);
      Object[] infoArgs = ArgPacker.a(valueKey, ArgPacker.c(1353722740354969160L, user).get(null));
      Method getInfo = ArgPacker.d(1357703733563514138L, user);
      Object infoValue;
      try {
        infoValue = getInfo.invoke(infoModel, infoArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      f info = (f) infoValue;
      y buttonsModel = (y) ArgPacker.c(1309357583609511336L, user).get(this);
      Object[] buttonsArgs = ArgPacker.a(valueKey, ArgPacker.c(1393154723573000638L, user).get(null));
      Method getButtons = ArgPacker.d(1357703733563514138L, user);
      Object buttonsValue;
      try {
        buttonsValue = getButtons.invoke(buttonsModel, buttonsArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Boolean showButtons = (Boolean) buttonsValue;
      Object[] sessionArgs = ArgPacker.a(sessionKey);
      Method getSession = ArgPacker.d(1352030726096861596L, user);
      Object sessionValue;
      try {
        sessionValue = getSession.invoke(state, sessionArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      s session = (s) sessionValue;
      keepContent: {
        try {
          if (flags != null) {
            break keepContent;
          }
          if (session == null) {
            return;
          }
        } catch (IllegalArgumentException ex) {
          try {
            throw unwrap(ex);
          } catch (IllegalArgumentException rethrown) {
            throw unwrap(rethrown);
          }
        }
        contentPanel.removeAll();
      }
      GroupLayout layout = new GroupLayout(contentPanel);
      contentPanel.setLayout(layout);
      GroupLayout.ParallelGroup horizontal = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
      GroupLayout.SequentialGroup vertical = layout.createSequentialGroup();
      layout.setHorizontalGroup(horizontal);
      layout.setVerticalGroup(vertical);
      YO builder = new YO(builderKey, (com.intellij.ide.errorreport.YO) ArgPacker.c(1391149556046550622L, user).get(this));
      Object[] headerArgs = ArgPacker.a(info, headerKey);
      Method withHeader = ArgPacker.d(1419004784508224919L, user);
      Object headerStep;
      try {
        headerStep = withHeader.invoke(builder, headerArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] fontArgs = ArgPacker.a(fontKey, JBFont.regular().biggerOn(7.0F));
      Method withFont = ArgPacker.d(1391052643439399797L, user);
      Object fontStep;
      try {
        fontStep = withFont.invoke(headerStep, fontArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] styleArgs = ArgPacker.a(styleKey);
      Method withStyle = ArgPacker.d(1391320245556327714L, user);
      Object styleStep;
      try {
        styleStep = withStyle.invoke(fontStep, styleArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] wrapArgs = ArgPacker.a(wrapKey);
      Method withWrap = ArgPacker.d(1391248981515203256L, user);
      Object wrapStep;
      try {
        wrapStep = withWrap.invoke(styleStep, wrapArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] componentArgs = ArgPacker.a(componentKey, session, true);
      Method build = ArgPacker.d(1419353313047656832L, user);
      JComponent component;
      try {
        component = (JComponent) build.invoke(wrapStep, componentArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      buttons: {
        try {
          horizontal.addComponent(component);
          vertical.addComponent(component).addGap(JBUI.scale(18));
          if (flags != null) {
            return;
          }
          if (!showButtons) {
            break buttons;
          }
        } catch (IllegalArgumentException ex) {
          throw unwrap(ex);
        }
        Object acceptTexts = ArgPacker.c(1389512666372991249L, user).get(this);
        Object[] acceptTextArgs = ArgPacker.a(acceptHigh, acceptMiddle, (short) acceptLow, info);
        Method acceptText = ArgPacker.d(1247839109846774480L, user);
        Object acceptLabel;
        try {
          acceptLabel = acceptText.invoke(acceptTexts, acceptTextArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        Object[] acceptButtonArgs = ArgPacker.a(acceptLabel, buttonKey);
        Method createAcceptButton = ArgPacker.d(1409266305551002716L, user);
        JButton acceptButton;
        try {
          acceptButton = (JButton) createAcceptButton.invoke(this, acceptButtonArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        acceptButton.addActionListener(event -> {
          try {
            long listenerKey = 72307043446500L;
            long callKey = listenerKey ^ 0x4466dceb0420L;
            y model = (y) ArgPacker.c(-6017667195972647937L, listenerKey).get(this);
            Object[] callArgs = ArgPacker.a(callKey);
            Method accept = ArgPacker.d(-5973322667083862230L, listenerKey);
            try {
              accept.invoke(model, callArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
          } catch (Throwable thrown) {
            throw rethrow(thrown);
          }
        });
        Object declineTexts = ArgPacker.c(1389512666372991249L, user).get(this);
        Object[] declineTextArgs = ArgPacker.a(declineHigh, info, declineMiddle, (short) declineLow);
        Method declineText = ArgPacker.d(1247963692525268633L, user);
        Object declineLabel;
        try {
          declineLabel = declineText.invoke(declineTexts, declineTextArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        Object[] declineButtonArgs = ArgPacker.a(declineLabel, buttonKey);
        Method createDeclineButton = ArgPacker.d(1409266305551002716L, user);
        JButton declineButton;
        try {
          declineButton = (JButton) createDeclineButton.invoke(this, declineButtonArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        // asks for confirmation before declining
        declineButton.addActionListener(event -> {
          try {
            long listenerKey = 80502861428478L;
            Object[] callArgs = ArgPacker.a(info, listenerKey ^ 0x3e9df19e3907L);
            Method confirm = ArgPacker.d(8430800354574687816L, listenerKey);
            try {
              confirm.invoke(this, callArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
          } catch (Throwable thrown) {
            throw rethrow(thrown);
          }
        });
        horizontal.addGroup(layout.createSequentialGroup().addComponent(acceptButton).addGap(JBUI.scale(16))
            .addComponent(declineButton));
        vertical.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(acceptButton)
            .addComponent(declineButton));
      }
      contentPanel.revalidate();
      contentPanel.repaint();
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private void confirmAction(@Nullable f client, long user) {
    try {
      long nameKey = user ^ 0x6ba07ff66f03L;
      long acceptKey = user ^ 0x527bc88e109dL;
      long declineKey = user ^ 0x55d4f5bd90a8L;
      int declineHigh = (int) (declineKey >>> 32);
      int declineMiddle = (int) (declineKey << 32 >>> 48);
      int declineLow = (int) (declineKey << 48 >>> 48);
      long titleKey = user ^ 0x2e62ba664cfL;
      long messageKey = user ^ 0x66c9bfd5a219L;
      long defaultAcceptKey = user ^ 0x3195f44666c5L;
      int defaultAcceptHigh = (int) (defaultAcceptKey >>> 32);
      int defaultAcceptMiddle = (int) (defaultAcceptKey << 32 >>> 48);
      int defaultAcceptLow = (int) (defaultAcceptKey << 48 >>> 48);
      long defaultDeclineKey = user ^ 0x4c301f6f15dL;
      long confirmKey = user ^ 0x6a850e71042dL;
      int[] flags = e.Y();
      y model = (y) ArgPacker.c(5575955483775165154L, user).get(this);
      Object[] nameArgs = ArgPacker.a(nameKey, ArgPacker.c(5575615963752846425L, user).get(null));
      Method getName = ArgPacker.d(5592776303788622416L, user);
      Object nameValue;
      try {
        nameValue = getName.invoke(model, nameArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      String name = (String) nameValue;
      Object acceptTexts = ArgPacker.c(5477092210767574619L, user).get(this);
      Object[] acceptArgs = ArgPacker.a(client, acceptKey);
      Method getAccept = ArgPacker.d(5477893560627359583L, user);
      String acceptText;
      try {
        acceptText = (String) getAccept.invoke(acceptTexts, acceptArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object declineTexts = ArgPacker.c(5477092210767574619L, user).get(this);
      Object[] declineArgs = ArgPacker.a(declineHigh, declineMiddle, (short) declineLow, client);
      Method getDecline = ArgPacker.d(5477847746313987710L, user);
      String declineText;
      try {
        declineText = (String) getDecline.invoke(declineTexts, declineArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      MessageDialogBuilder.YesNo dialog;
      String yesText;
      resolvedYes: {
        try {
          Object titleTexts = ArgPacker.c(5477092210767574619L, user).get(this);
          Object[] titleArgs = ArgPacker.a(titleKey, client);
          Method getTitle = ArgPacker.d(5627916592131528101L, user);
          String title;
          try {
            title = (String) getTitle.invoke(titleTexts, titleArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          Object messageTexts = ArgPacker.c(5477092210767574619L, user).get(this);
          Object[] messageArgs = ArgPacker.a(client, name, messageKey);
          Method getMessage = ArgPacker.d(5627814967894127680L, user);
          String message;
          try {
            message = (String) getMessage.invoke(messageTexts, messageArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          dialog = MessageDialogBuilder.yesNo(title, message);
          yesText = acceptText;
          if (flags != null) {
            break resolvedYes;
          }
          if (yesText != null) {
            break resolvedYes;
          }
        } catch (IllegalArgumentException ex) {
          try {
            throw unwrap(ex);
          } catch (IllegalArgumentException rethrown) {
            throw unwrap(rethrown);
          }
        }
        // no accept text: fall back to the default one
        try {
          Object defaultTexts = ArgPacker.c(5477092210767574619L, user).get(this);
          Object[] defaultArgs = ArgPacker.a(defaultAcceptHigh, client, defaultAcceptMiddle, (short) defaultAcceptLow);
          Method getDefault = ArgPacker.d(5628277347502322131L, user);
          try {
            yesText = (String) getDefault.invoke(defaultTexts, defaultArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        } catch (IllegalArgumentException ex) {
          throw unwrap(ex);
        }
      }
      MessageDialogBuilder.YesNo withYes;
      String noText;
      resolvedNo: {
        try {
          withYes = dialog.yesText(yesText);
          noText = declineText;
          if (flags != null) {
            break resolvedNo;
          }
          if (noText != null) {
            break resolvedNo;
          }
        } catch (IllegalArgumentException ex) {
          try {
            throw unwrap(ex);
          } catch (IllegalArgumentException rethrown) {
            throw unwrap(rethrown);
          }
        }
        // no decline text: fall back to the default one
        try {
          Object[] defaultArgs = ArgPacker.a(defaultDeclineKey,
              decodeString(-2045478420 - -16740, 2045478420 - 7010, (int) user), new Object[0]);
          Method getDefault = ArgPacker.d(5664718741540958766L, user);
          try {
            noText = (String) getDefault.invoke(null, defaultArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        } catch (IllegalArgumentException ex) {
          throw unwrap(ex);
        }
      }
      try {
        MessageDialogBuilder.YesNo prompt = withYes.noText(noText);
        if (user > 0L && prompt.ask(this)) {
          y confirmModel = (y) ArgPacker.c(5575955483775165154L, user).get(this);
          Object[] confirmArgs = ArgPacker.a(confirmKey);
          Method confirm = ArgPacker.d(5478035024423218905L, user);
          try {
            confirm.invoke(confirmModel, confirmArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }
      } catch (IllegalArgumentException ex) {
        throw unwrap(ex);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

    private static IllegalArgumentException unwrap(IllegalArgumentException ex) {
        return ex;
    }

    private static String decodeString(int seed0, int seed1, int hashSeed) {
        int seedHash = (seed0 ^ hashSeed ^ 0xfffff4a9) & 65535;
        if (decodeCache[seedHash] == null) {
            char[] chars = (encodedTable[seedHash]).toCharArray();
            int rot = 0;
            char key;
            switch (chars[rot] & 255) {
                case 0:
                    key = '6';
                    break;
                case 1:
                    key = 'v';
                    break;
                case 2:
                    key = 165;
                    break;
                case 3:
                    key = 215;
                    break;
                case 4:
                    key = '=';
                    break;
                case 5:
                    key = 240;
                    break;
                case 6:
                    key = 231;
                    break;
                case 7:
                    key = '_';
                    break;
                case 8:
                    key = 'r';
                    break;
                case 9:
                    key = 'V';
                    break;
                case 10:
                    key = '0';
                    break;
                case 11:
                    key = 241;
                    break;
                case 12:
                    key = 'f';
                    break;
                case 13:
                    key = 176;
                    break;
                case 14:
                    key = 132;
                    break;
                case 15:
                    key = 'y';
                    break;
                case 16:
                    key = 1;
                    break;
                case 17:
                    key = 'H';
                    break;
                case 18:
                    key = 'a';
                    break;
                case 19:
                    key = 199;
                    break;
                case 20:
                    key = 185;
                    break;
                case 21:
                    key = 'T';
                    break;
                case 22:
                    key = 188;
                    break;
                case 23:
                    key = 202;
                    break;
                case 24:
                    key = '\u001c';
                    break;
                case 25:
                    key = 'x';
                    break;
                case 26:
                    key = '#';
                    break;
                case 27:
                    key = 'R';
                    break;
                case 28:
                    key = 232;
                    break;
                case 29:
                    key = 'w';
                    break;
                case 30:
                    key = 'd';
                    break;
                case 31:
                    key = '\u007f';
                    break;
                case 32:
                    key = '}';
                    break;
                case 33:
                    key = 140;
                    break;
                case 34:
                    key = 'j';
                    break;
                case 35:
                    key = 237;
                    break;
                case 36:
                    key = 193;
                    break;
                case 37:
                    key = 3;
                    break;
                case 38:
                    key = 'K';
                    break;
                case 39:
                    key = 'P';
                    break;
                case 40:
                    key = 244;
                    break;
                case 41:
                    key = '*';
                    break;
                case 42:
                    key = '%';
                    break;
                case 43:
                    key = 174;
                    break;
                case 44:
                    key = '3';
                    break;
                case 45:
                    key = 250;
                    break;
                case 46:
                    key = 195;
                    break;
                case 47:
                    key = 181;
                    break;
                case 48:
                    key = 'Y';
                    break;
                case 49:
                    key = 30;
                    break;
                case 50:
                    key = 'X';
                    break;
                case 51:
                    key = '\f';
                    break;
                case 52:
                    key = 'N';
                    break;
                case 53:
                    key = 182;
                    break;
                case 54:
                    key = 248;
                    break;
                case 55:
                    key = 147;
                    break;
                case 56:
                    key = '\n';
                    break;
                case 57:
                    key = '<';
                    break;
                case 58:
                    key = 142;
                    break;
                case 59:
                    key = 5;
                    break;
                case 60:
                    key = 233;
                    break;
                case 61:
                    key = 219;
                    break;
                case 62:
                    key = 224;
                    break;
                case 63:
                    key = 164;
                    break;
                case 64:
                    key = '7';
                    break;
                case 65:
                    key = 155;
                    break;
                case 66:
                    key = 220;
                    break;
                case 67:
                    key = 201;
                    break;
                case 68:
                    key = 217;
                    break;
                case 69:
                    key = 205;
                    break;
                case 70:
                    key = '8';
                    break;
                case 71:
                    key = '/';
                    break;
                case 72:
                    key = 144;
                    break;
                case 73:
                    key = 129;
                    break;
                case 74:
                    key = 135;
                    break;
                case 75:
                    key = 141;
                    break;
                case 76:
                    key = '\'';
                    break;
                case 77:
                    key = '\u001b';
                    break;
                case 78:
                    key = 'n';
                    break;
                case 79:
                    key = 'F';
                    break;
                case 80:
                    key = ',';
                    break;
                case 81:
                    key = 'q';
                    break;
                case 82:
                    key = 218;
                    break;
                case 83:
                    key = '.';
                    break;
                case 84:
                    key = 'c';
                    break;
                case 85:
                    key = 249;
                    break;
                case 86:
                    key = 211;
                    break;
                case 87:
                    key = '\u0017';
                    break;
                case 88:
                    key = 242;
                    break;
                case 89:
                    key = 223;
                    break;
                case 90:
                    key = '\u0006';
                    break;
                case 91:
                    key = 4;
                    break;
                case 92:
                    key = 169;
                    break;
                case 93:
                    key = '+';
                    break;
                case 94:
                    key = 200;
                    break;
                case 95:
                    key = '\u000e';
                    break;
                case 96:
                    key = '\u001a';
                    break;
                case 97:
                    key = 137;
                    break;
                case 98:
                    key = 'Q';
                    break;
                case 99:
                    key = 179;
                    break;
                case 100:
                    key = 208;
                    break;
                case 101:
                    key = '\u000b';
                    break;
                case 102:
                    key = 180;
                    break;
                case 103:
                    key = 189;
                    break;
                case 104:
                    key = '\b';
                    break;
                case 105:
                    key = 209;
                    break;
                case 106:
                    key = '@';
                    break;
                case 107:
                    key = 230;
                    break;
                case 108:
                    key = 239;
                    break;
                case 109:
                    key = 128;
                    break;
                case 110:
                    key = 'e';
                    break;
                case 111:
                    key = 'U';
                    break;
                case 112:
                    key = 255;
                    break;
                case 113:
                    key = '$';
                    break;
                case 114:
                    key = 187;
                    break;
                case 115:
                    key = 236;
                    break;
                case 116:
                    key = 'B';
                    break;
                case 117:
                    key = 214;
                    break;
                case 118:
                    key = '5';
                    break;
                case 119:
                    key = 'S';
                    break;
                case 120:
                    key = '`';
                    break;
                case 121:
                    key = '\u0018';
                    break;
                case 122:
                    key = 166;
                    break;
                case 123:
                    key = '?';
                    break;
                case 124:
                    key = 204;
                    break;
                case 125:
                    key = '^';
                    break;
                case 126:
                    key = '\u0014';
                    break;
                case 127:
                    key = 'I';
                    break;
                case 128:
                    key = '1';
                    break;
                case 129:
                    key = 173;
                    break;
                case 130:
                    key = 212;
                    break;
                case 131:
                    key = 161;
                    break;
                case 132:
                    key = 172;
                    break;
                case 133:
                    key = '9';
                    break;
                case 134:
                    key = 145;
                    break;
                case 135:
                    key = 148;
                    break;
                case 136:
                    key = 136;
                    break;
                case 137:
                    key = '\u0013';
                    break;
                case 138:
                    key = '\u0007';
                    break;
                case 139:
                    key = 'D';
                    break;
                case 140:
                    key = 'M';
                    break;
                case 141:
                    key = 213;
                    break;
                case 142:
                    key = 184;
                    break;
                case 143:
                    key = '-';
                    break;
                case 144:
                    key = '\u0015';
                    break;
                case 145:
                    key = ';';
                    break;
                case 146:
                    key = 253;
                    break;
                case 147:
                    key = 206;
                    break;
                case 148:
                    key = 194;
                    break;
                case 149:
                    key = 's';
                    break;
                case 150:
                    key = 243;
                    break;
                case 151:
                    key = 156;
                    break;
                case 152:
                    key = 130;
                    break;
                case 153:
                    key = 221;
                    break;
                case 154:
                    key = 222;
                    break;
                case 155:
                    key = 'G';
                    break;
                case 156:
                    key = 146;
                    break;
                case 157:
                    key = 234;
                    break;
                case 158:
                    key = '\u0019';
                    break;
                case 159:
                    key = 159;
                    break;
                case 160:
                    key = ' ';
                    break;
                case 161:
                    key = 138;
                    break;
                case 162:
                    key = 192;
                    break;
                case 163:
                    key = 'J';
                    break;
                case 164:
                    key = 'E';
                    break;
                case 165:
                    key = ']';
                    break;
                case 166:
                    key = 225;
                    break;
                case 167:
                    key = 139;
                    break;
                case 168:
                    key = '4';
                    break;
                case 169:
                    key = 167;
                    break;
                case 170:
                    key = 207;
                    break;
                case 171:
                    key = 't';
                    break;
                case 172:
                    key = '[';
                    break;
                case 173:
                    key = '\\';
                    break;
                case 174:
                    key = 158;
                    break;
                case 175:
                    key = 'g';
                    break;
                case 176:
                    key = 229;
                    break;
                case 177:
                    key = 163;
                    break;
                case 178:
                    key = 'i';
                    break;
                case 179:
                    key = '{';
                    break;
                case 180:
                    key = 'z';
                    break;
                case 181:
                    key = '\"';
                    break;
                case 182:
                    key = 171;
                    break;
                case 183:
                    key = 227;
                    break;
                case 184:
                    key = 'l';
                    break;
                case 185:
                    key = '\u001d';
                    break;
                case 186:
                    key = '\u0011';
                    break;
                case 187:
                    key = 'C';
                    break;
                case 188:
                    key = 203;
                    break;
                case 189:
                    key = '|';
                    break;
                case 190:
                    key = 150;
                    break;
                case 191:
                    key = '(';
                    break;
                case 192:
                    key = 210;
                    break;
                case 193:
                    key = '&';
                    break;
                case 194:
                    key = 177;
                    break;
                case 195:
                    key = 157;
                    break;
                case 196:
                    key = '\u0016';
                    break;
                case 197:
                    key = 196;
                    break;
                case 198:
                    key = 178;
                    break;
                case 199:
                    key = 168;
                    break;
                case 200:
                    key = '~';
                    break;
                case 201:
                    key = ')';
                    break;
                case 202:
                    key = 154;
                    break;
                case 203:
                    key = 183;
                    break;
                case 204:
                    key = '2';
                    break;
                case 205:
                    key = 153;
                    break;
                case 206:
                    key = 'm';
                    break;
                case 207:
                    key = '\u0012';
                    break;
                case 208:
                    key = 175;
                    break;
                case 209:
                    key = 251;
                    break;
                case 210:
                    key = 'L';
                    break;
                case 211:
                    key = 246;
                    break;
                case 212:
                    key = 226;
                    break;
                case 213:
                    key = 170;
                    break;
                case 214:
                    key = ':';
                    break;
                case 215:
                    key = 'p';
                    break;
                case 216:
                    key = '\r';
                    break;
                case 217:
                    key = 'O';
                    break;
                case 218:
                    key = 247;
                    break;
                case 219:
                    key = 'Z';
                    break;
                case 220:
                    key = 0;
                    break;
                case 221:
                    key = 'A';
                    break;
                case 222:
                    key = 197;
                    break;
                case 223:
                    key = 252;
                    break;
                case 224:
                    key = 160;
                    break;
                case 225:
                    key = 143;
                    break;
                case 226:
                    key = 133;
                    break;
                case 227:
                    key = 254;
                    break;
                case 228:
                    key = 149;
                    break;
                case 229:
                    key = 238;
                    break;
                case 230:
                    key = 2;
                    break;
                case 231:
                    key = 134;
                    break;
                case 232:
                    key = 'u';
                    break;
                case 233:
                    key = 'b';
                    break;
                case 234:
                    key = 235;
                    break;
                case 235:
                    key = '\u000f';
                    break;
                case 236:
                    key = 152;
                    break;
                case 237:
                    key = '\u001f';
                    break;
                case 238:
                    key = 228;
                    break;
                case 239:
                    key = 216;
                    break;
                case 240:
                    key = 186;
                    break;
                case 241:
                    key = '\u0010';
                    break;
                case 242:
                    key = 245;
                    break;
                case 243:
                    key = 162;
                    break;
                case 244:
                    key = 190;
                    break;
                case 245:
                    key = '!';
                    break;
                case 246:
                    key = '>';
                    break;
                case 247:
                    key = 198;
                    break;
                case 248:
                    key = 131;
                    break;
                case 249:
                    key = '\t';
                    break;
                case 250:
                    key = 191;
                    break;
                case 251:
                    key = 'o';
                    break;
                case 252:
                    key = 'W';
                    break;
                case 253:
                    key = 'h';
                    break;
                case 254:
                    key = 151;
                    break;
                default:
                    key = 'k';
            }

            int keyA = key;
            int rand = seed1 ^ hashSeed;
            int lowKey = (rand & 255) - keyA;
            if (lowKey < 0) {
                lowKey += 256;
            }

            int highKey = ((rand & '\uffff') >>> 8) - keyA;
            if (highKey < 0) {
                highKey += 256;
            }

            for (int letter = 0; letter < chars.length; ++letter) {
                if (letter % 2 == 0) {
                    chars[letter] = (char) (chars[letter] ^ lowKey);
                    lowKey = (lowKey >>> 3 | lowKey << 5) ^ chars[letter];
                    lowKey &= 255;
                } else {
                    chars[letter] = (char) (chars[letter] ^ highKey);
                    highKey = (highKey >>> 3 | highKey << 5) ^ chars[letter];
                    highKey &= 255;
                }
            }

            decodeCache[seedHash] = (new String(chars)).intern();
        }

        return decodeCache[seedHash];
  }

  // rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  private static final String[] encodedTable;
  private static final String[] decodeCache;

  // fills the encoded string table from the length-prefixed chunks below
  static {
    String[] decoded = new String[11];
    int count = 0;
    String blob = "";
    int blobLength = "".length();
    char chunkLength = '\r';
    int offset = -1;
    nextChunk:
    while (true) {
      int key = 127;
      offset++;
      String chunk = blob.substring(offset, offset + chunkLength);
      int stage = -1;
      while (true) {
        int currentStage = stage;
        char[] buffer = chunk.toCharArray();
        int limit = buffer.length;
        int pos = 0;
        int chunkKey = key;
        int checkDone;
        if (limit <= 1) {
          checkDone = 0;
        } else {
          checkDone = 1;
        }
        while (true) {
          if (checkDone != 0) {
            if (limit <= pos) {
              String value = new String(buffer).intern();
              switch (currentStage) {
                case 0:
                  decoded[count++] = value;
                  if ((offset += chunkLength) < blobLength) {
                    chunkLength = blob.charAt(offset);
                    break;
                  }
                  encodedTable = decoded;
                  decodeCache = new String[11];
                  break nextChunk;
                default:
                  decoded[count++] = value;
                  if ((offset += chunkLength) < blobLength) {
                    chunkLength = blob.charAt(offset);
                    continue nextChunk;
                  }
                  blob = "";
                  blobLength = "".length();
                  chunkLength = '\u0006';
                  offset = -1;
                  break;
              }
              key = 99;
              offset++;
              chunk = blob.substring(offset, offset + chunkLength);
              stage = 0;
              break;
            }
            checkDone = 0;
            continue;
          }
          int mixKey = chunkKey;
          char[] target = buffer;
          int targetIndex = pos;
          while (true) {
            char original = target[targetIndex];
            int mask;
            switch (pos % 7) {
              case 0:
                mask = 114;
                break;
              case 1:
                mask = 114;
                break;
              case 2:
                mask = 28;
                break;
              case 3:
                mask = 33;
                break;
              case 4:
                mask = 124;
                break;
              case 5:
                mask = 76;
                break;
              default:
                mask = 26;
                break;
            }
            target[targetIndex] = (char) (original ^ (mixKey ^ mask));
            pos++;
            if (chunkKey != 0) {
              checkDone = 1;
              break;
            }
            mixKey = chunkKey;
            target = buffer;
            targetIndex = chunkKey;
          }
        }
      }
    }
  }
}
