package com.intellij.ide.settings.panels;

import com.intellij.ide.remote.ClientInfo;
import com.intellij.ide.errorreport.ClientSession;
import com.intellij.ide.errorreport.ComponentBuilder;
import com.intellij.ide.license.dialog.StepKey;
import com.intellij.ide.remote.proxy.BridgeEntry;
import com.intellij.ide.remote.proxy.LicenseHost;
import com.jetbrains.codeWithMe.model.ArgPacker;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.util.Disposer;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.JBUI;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.function.Consumer;

import javax.accessibility.AccessibleContext;
import javax.swing.DefaultListModel;
import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class LicenseListPanel extends AbstractWizardStep<LicenseHost> implements LicenseView {

    private final @NotNull ComponentBuilder model;

    private final @NotNull DefaultListModel<ClientInfo> items = new DefaultListModel<>();
    private final @NotNull LicenseList list;
    private final @NotNull JPanel panel;
    private final @NotNull Disposable disposable;

    private static final String[] stringTable;
    private static final String[] stringCache;

    // Decodes the packed string table read by decodeString.
    static {
        String[] table = new String[9];
        int count = 0;
        String data = "";
        int dataLength = "".length();
        char chunkLength = '"';
        int position = -1;
        int key = 63;
        boolean lastPart = false;
        while (true) {
            position++;
            char[] chars = data.substring(position, position + chunkLength).toCharArray();
            int index = 0;
            do {
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 44;
                        break;
                    case 1:
                        mask = 5;
                        break;
                    case 2:
                        mask = 32;
                        break;
                    case 3:
                        mask = 11;
                        break;
                    case 4:
                        mask = 13;
                        break;
                    case 5:
                        mask = 14;
                        break;
                    default:
                        mask = 70;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (key ^ mask));
                index++;
            } while (index < chars.length);
            table[count++] = new String(chars).intern();
            if ((position += chunkLength) < dataLength) {
                chunkLength = data.charAt(position);
                continue;
            }
            if (lastPart) {
                break;
            }
            data = "";
            dataLength = "".length();
            chunkLength = '\u0006';
            position = -1;
            key = 27;
            lastPart = true;
        }
        stringTable = table;
        stringCache = new String[9];
    }

    LicenseListPanel(
            @NotNull long handle,
            @NotNull LicenseHost openingSessionModel,
            @NotNull ClientSession session,
            @NotNull ComponentBuilder builder
    ) throws IllegalAccessException {
        super((StepKey) ArgPacker.field(-6056930702701021870L, handle).get(null), openingSessionModel, handle ^ 0x4f3711709677L);
        long panelKey = handle ^ 0x22ffa36e09ebL;
        long listKey = handle ^ 0x932d126694dL;
        long installKey = handle ^ 0x5717bdc7121L;
        int installKeyHigh = (int) (installKey >>> 32);
        int installKeyMiddle = (int) (installKey << 32 >>> 48);
        int installKeyLow = (int) (installKey << 48 >>> 48);
        long accessibleNameKey = handle ^ 0x175707e17ddL;
        long scrollPaneKey = handle ^ 0x1e30e8a81eeaL;
        int scrollPaneKeyHigh = (int) (scrollPaneKey >>> 32);
        int scrollPaneKeyMiddle = (int) (scrollPaneKey << 32 >>> 48);
        int scrollPaneKeyLow = (int) (scrollPaneKey << 48 >>> 48);
        long listenerKey = handle ^ 0x10730a299e66L;

        if (openingSessionModel == null) {
            argumentError(0);
        }
        if (session == null) {
            argumentError(1);
        }
        if (builder == null) {
            argumentError(2);
        }
        try {
            Object[] panelArgs = ArgPacker.args(panelKey);
            Method createPanel = ArgPacker.method(-6060971180515720731L, handle);
            JBPanel createdPanel;
            try {
                createdPanel = (JBPanel) createPanel.invoke(null, panelArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            this.panel = createdPanel;
            this.disposable = Disposer.newDisposable();
            this.model = builder;

            this.list = new LicenseList((DefaultListModel) ArgPacker.field(-6137007098510478487L, handle).get(this), session, listKey);
            Object[] installArgs = ArgPacker.args(ArgPacker.field(-6137096654131791090L, handle).get(this),
                    installKeyHigh, installKeyMiddle, (short) installKeyLow);
            Method install = ArgPacker.method(-6060338035411836378L, handle);
            try {
                install.invoke(null, installArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            ((LicenseList) ArgPacker.field(-6137096654131791090L, handle).get(this)).setSelectionMode(0);
            ((LicenseList) ArgPacker.field(-6137096654131791090L, handle).get(this)).setExpandableItemsEnabled(true);

            AccessibleContext accessibleContext = ((LicenseList) ArgPacker.field(-6137096654131791090L, handle).get(this)).getAccessibleContext();
            Object[] messageArgs = ArgPacker.args(accessibleNameKey, decodeString(-140769180 - -10950, -140769180 - -20687, (int) handle), new Object[0]);
            Method message = ArgPacker.method(-6332876807284255570L, handle);
            String accessibleName;
            try {
                accessibleName = (String) message.invoke(null, messageArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            accessibleContext.setAccessibleName(accessibleName);

            Object[] scrollPaneArgs = ArgPacker.args(scrollPaneKeyHigh, scrollPaneKeyMiddle,
                    ArgPacker.field(-6137096654131791090L, handle).get(this), (short) scrollPaneKeyLow);
            Method createScrollPane = ArgPacker.method(-6088262214818123352L, handle);
            JScrollPane scrollPane;
            try {
                scrollPane = (JScrollPane) createScrollPane.invoke(null, scrollPaneArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            scrollPane.setHorizontalScrollBarPolicy(31);
            scrollPane.setBorder(JBUI.Borders.compound(JBUI.Borders.customLine(JBUI.CurrentTheme.LicenseDialog.getSeparatorColor(), 1, 0, 1, 1), JBUI.Borders.emptyTop(4)));

            ((JPanel) ArgPacker.field(-6136185519014676234L, handle).get(this)).setBorder(JBUI.Borders.compound(JBUI.Borders.customLine(JBUI.CurrentTheme.LicenseDialog.getSeparatorColor(), 1, 0, 1, 0), JBUI.Borders.emptyRight(20)));

            GroupLayout layout = new GroupLayout(this);
            this.setLayout(layout);
            GroupLayout.SequentialGroup horizontalGroup = layout.createSequentialGroup();
            GroupLayout.ParallelGroup verticalGroup = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
            layout.setHorizontalGroup(horizontalGroup);
            layout.setVerticalGroup(verticalGroup);
            horizontalGroup.addComponent(scrollPane, -2, -2, -2).addComponent((JPanel) ArgPacker.field(-6136185519014676234L, handle).get(this));
            verticalGroup.addComponent(scrollPane).addComponent((JPanel) ArgPacker.field(-6136185519014676234L, handle).get(this));

            ((LicenseList) ArgPacker.field(-6137096654131791090L, handle).get(this)).getSelectionModel().addListSelectionListener(event -> {
                try {
                    long lambdaKey = 128288302866914L;
                    Object[] selectArgs = ArgPacker.args(lambdaKey ^ 0x7e483ae00cd0L,
                            ArgPacker.field(-6711841545197346406L, lambdaKey).get(null),
                            (ClientInfo) ((LicenseList) ArgPacker.field(-6750999562189048939L, lambdaKey).get(this)).getSelectedValue());
                    Method select = ArgPacker.method(-6662354444922242388L, lambdaKey);
                    try {
                        select.invoke(openingSessionModel, selectArgs);
                        return;
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            });

            Object[] knownLicensesArgs = ArgPacker.args(ArgPacker.field(-6178885574499183088L, handle).get(null), listenerKey, (Consumer<List>) licenses -> {
                try {
                    long lambdaKey = 48347993167903L;
                    long updateKey = lambdaKey ^ 0x49f7e60807d4L;
                    int[] flags = BridgeEntryPanel.stateFlags();
                    List licenseList = licenses;
                    if (flags == null && licenseList == null) {
                        Object[] emptyArgs = ArgPacker.noArgs();
                        Method emptyList = ArgPacker.method(6453099865890226159L, lambdaKey);
                        try {
                            licenseList = (List) emptyList.invoke(null, emptyArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    Object[] updateArgs = ArgPacker.args(updateKey, licenseList);
                    Method update = ArgPacker.method(6607338982936661248L, lambdaKey);
                    try {
                        update.invoke(this, updateArgs);
                        return;
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            });
            Method subscribeKnownLicenses = ArgPacker.method(-6116436842544772946L, handle);
            try {
                subscribeKnownLicenses.invoke(openingSessionModel, knownLicensesArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            Object[] selectedLicenseArgs = ArgPacker.args(ArgPacker.field(-6178453677035575039L, handle).get(null), listenerKey, (Consumer<ClientInfo>) clientInfo -> {
                try {
                    long lambdaKey = 66098959261988L;
                    Object[] selectArgs = ArgPacker.args(clientInfo, lambdaKey ^ 0x403774cd3a82L);
                    Method select = ArgPacker.method(-6731741089525939342L, lambdaKey);
                    try {
                        select.invoke(this, selectArgs);
                        return;
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            });
            Method subscribeSelectedLicense = ArgPacker.method(-6116436842544772946L, handle);
            try {
                subscribeSelectedLicense.invoke(openingSessionModel, selectedLicenseArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            Object[] floatingLicenseArgs = ArgPacker.args(ArgPacker.field(-6178442935311710227L, handle).get(null), listenerKey, (Consumer<BridgeEntry>) proxy -> {
                try {
                    long lambdaKey = 101123739682505L;
                    long rebuildKey = lambdaKey ^ 0x675c50fc0beeL;
                    Object[] rebuildArgs = ArgPacker.args((int) (rebuildKey >>> 32), (int) (rebuildKey << 32 >>> 48), proxy,
                            (short) (int) (rebuildKey << 48 >>> 48));
                    Method rebuild = ArgPacker.method(389142981531947949L, lambdaKey);
                    try {
                        rebuild.invoke(this, rebuildArgs);
                        return;
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            });
            Method subscribeFloatingLicense = ArgPacker.method(-6116436842544772946L, handle);
            try {
                subscribeFloatingLicense.invoke(openingSessionModel, floatingLicenseArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    void apply(long handle) {}

    @Override
    public void removeNotify() {
        try {
            Disposer.dispose((Disposable) ArgPacker.field(-521256211319469175L, 116034182773611L).get(this));
            super.removeNotify();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public void refresh(long handle) {
        try {
            long refreshKey = handle ^ 0x1de864c3749bL;
            LicenseHost host = (LicenseHost) ArgPacker.field(1154524761590742918L, handle).get(this);
            Object[] refreshArgs = ArgPacker.args(refreshKey);
            Method refreshMethod = ArgPacker.method(1239109088062509557L, handle);
            try {
                refreshMethod.invoke(host, refreshArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private void updateItems(@NotNull long handle, @NotNull List list) {
        try {
            long selectedKey = handle ^ 0x7e0504e07f31L;
            long refreshKey = handle ^ 0x2bfbeb0cbb4bL;
            int[] flags = BridgeEntryPanel.stateFlags();
            Object selected = list;
            if (flags == null) {
                if (selected == null) {
                    Object[] errorArgs = ArgPacker.args(3);
                    Method reportError = ArgPacker.method(6657817059343048602L, handle);
                    try {
                        reportError.invoke(null, errorArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                LicenseHost host = (LicenseHost) ArgPacker.field(6724947767499256528L, handle).get(this);
                Object[] selectedArgs = ArgPacker.args(selectedKey, ArgPacker.field(6697882951067656115L, handle).get(null));
                Method getSelected = ArgPacker.method(6750787882670953058L, handle);
                try {
                    selected = getSelected.invoke(host, selectedArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            ClientInfo selectedLicense = (ClientInfo) selected;

            ((DefaultListModel) ArgPacker.field(6658264856625776091L, handle).get(this)).clear();
            ((DefaultListModel) ArgPacker.field(6658264856625776091L, handle).get(this)).addAll(list);

            Object listComponent = ArgPacker.field(6658210347601792444L, handle).get(this);
            Object[] refreshArgs = ArgPacker.args(refreshKey);
            Method refreshList = ArgPacker.method(6657773947672340785L, handle);
            try {
                refreshList.invoke(listComponent, refreshArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            // true keeps the current selection; false selects the first entry
            boolean keepSelection;
            if (handle < 0L) {
                keepSelection = (Boolean) (Object) selectedLicense;
            } else {
                boolean checkEmpty = true;
                keepSelection = false;
                if (selectedLicense != null) {
                    Object[] containsArgs = ArgPacker.args(selectedLicense);
                    Method contains = ArgPacker.method(6755837531917566735L, handle);
                    try {
                        keepSelection = (Boolean) contains.invoke(list, containsArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    if (flags != null || handle <= 0L) {
                        checkEmpty = false;
                    } else if (keepSelection) {
                        ((LicenseList) ArgPacker.field(6658210347601792444L, handle).get(this)).setSelectedValue(selectedLicense, true);
                        return;
                    }
                }
                if (checkEmpty) {
                    Object[] emptyArgs = ArgPacker.noArgs();
                    Method isEmpty = ArgPacker.method(6798059724924990744L, handle);
                    try {
                        keepSelection = (Boolean) isEmpty.invoke(list, emptyArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            }
            if (!keepSelection) {
                ((LicenseList) ArgPacker.field(6658210347601792444L, handle).get(this)).setSelectedIndex(0);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private void selectItem(@Nullable ClientInfo selectedItem, long handle) {
        try {
            Object target = selectedItem;
            if (handle >= 0L) {
                if (target == null) {
                    return;
                }
                target = ArgPacker.field(-7490707542408017455L, handle).get(this);
            }
            ((LicenseList) target).setSelectedValue(selectedItem, true);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private void rebuildLayout(@Nullable int keyHigh, int keyMiddle, @Nullable BridgeEntry proxy, short keyLow) {
        try {
            long handle = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
            long panelKey = handle ^ 0x3643040fb4dcL;
            int[] flags = BridgeEntryPanel.stateFlags();
            ((JPanel) ArgPacker.field(1047559088834174120L, handle).get(this)).removeAll();
            GroupLayout layout = new GroupLayout((JPanel) ArgPacker.field(1047559088834174120L, handle).get(this));
            ((JPanel) ArgPacker.field(1047559088834174120L, handle).get(this)).setLayout(layout);

            GroupLayout.SequentialGroup horizontalGroup = layout.createSequentialGroup();
            GroupLayout.SequentialGroup verticalGroup = layout.createSequentialGroup();
            layout.setHorizontalGroup(horizontalGroup);
            layout.setVerticalGroup(verticalGroup);

            horizontalGroup.addGap(JBUI.scale(20));
            verticalGroup.addGap(JBUI.scale(20));

            if (flags != null) {
                return;
            }
            Object repaintTarget = proxy;
            if (keyLow > 0) {
                if (repaintTarget != null) {
                    Object[] panelArgs = ArgPacker.args(panelKey, proxy,
                            ArgPacker.field(1047235742688418924L, handle).get(this),
                            ArgPacker.field(1047215627007278533L, handle).get(this));
                    Method createPanel = ArgPacker.method(1041920080204425229L, handle);
                    BridgeEntryPanel lowerPanel;
                    try {
                        lowerPanel = (BridgeEntryPanel) createPanel.invoke(null, panelArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    horizontalGroup.addComponent(lowerPanel);
                    verticalGroup.addComponent(lowerPanel);
                }

                verticalGroup.addGap(JBUI.scale(8));

                ((JPanel) ArgPacker.field(1047559088834174120L, handle).get(this)).revalidate();
                repaintTarget = ArgPacker.field(1047559088834174120L, handle).get(this);
            }
            ((JPanel) repaintTarget).repaint();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Throws the exception for a null argument at the given position.
    private static void argumentError(int parameterIndex) {
        long key = 139966891862149L;
        int[] flags = BridgeEntryPanel.stateFlags();
        String format = decodeString(1797362910 - 25095, 1797362910 - 26705, (int) key);
        Object[] messageParts = new Object[3];
        if (flags == null) {
            switch (parameterIndex) {
                case 1:
                    messageParts[0] = decodeString(1797362910 - 25097, -1797362910 - -7897, (int) key);
                    break;
                case 2:
                    messageParts[0] = decodeString(1797362910 - 25100, 1797362910 - 13528, (int) key);
                    break;
                case 3:
                    messageParts[0] = decodeString(1797362910 - 25099, -1797362910 - -(char) -28831, (int) key);
                    break;
                default:
                    messageParts[0] = decodeString(1797362910 - 25098, -1797362910 - -6264, (int) key);
                    break;
            }
        }
        messageParts[1] = decodeString(1797362910 - 25102, -1797362910 - -6078, (int) key);
        if (flags == null) {
            if (parameterIndex == 3) {
                messageParts[2] = decodeString(1797362910 - 25088, -1797362910 - -16568, (int) key);
            } else {
                messageParts[2] = decodeString(1797362910 - 25101, 1797362910 - 20825, (int) key);
            }
        }
        throw new IllegalArgumentException(String.format(format, messageParts));
    }

    // Decodes an entry of the string table once and caches it.
    private static String decodeString(int indexPart, int cipherPart, int key) {
        int index = (indexPart ^ key ^ 0xffff9a53) & 0xffff;
        if (stringCache[index] == null) {
            char[] chars = stringTable[index].toCharArray();
            int tableKey;
            switch (chars[0] & 0xff) {
                case 0:
                    tableKey = 79;
                    break;
                case 1:
                    tableKey = 248;
                    break;
                case 2:
                    tableKey = 211;
                    break;
                case 3:
                    tableKey = 32;
                    break;
                case 4:
                    tableKey = 69;
                    break;
                case 5:
                    tableKey = 66;
                    break;
                case 6:
                    tableKey = 63;
                    break;
                case 7:
                    tableKey = 62;
                    break;
                case 8:
                    tableKey = 251;
                    break;
                case 9:
                    tableKey = 152;
                    break;
                case 10:
                    tableKey = 131;
                    break;
                case 11:
                    tableKey = 138;
                    break;
                case 12:
                    tableKey = 173;
                    break;
                case 13:
                    tableKey = 129;
                    break;
                case 14:
                    tableKey = 72;
                    break;
                case 15:
                    tableKey = 191;
                    break;
                case 16:
                    tableKey = 164;
                    break;
                case 17:
                    tableKey = 234;
                    break;
                case 18:
                    tableKey = 110;
                    break;
                case 19:
                    tableKey = 64;
                    break;
                case 20:
                    tableKey = 146;
                    break;
                case 21:
                    tableKey = 98;
                    break;
                case 22:
                    tableKey = 20;
                    break;
                case 23:
                    tableKey = 252;
                    break;
                case 24:
                    tableKey = 233;
                    break;
                case 25:
                    tableKey = 51;
                    break;
                case 26:
                    tableKey = 119;
                    break;
                case 27:
                    tableKey = 82;
                    break;
                case 28:
                    tableKey = 105;
                    break;
                case 29:
                    tableKey = 166;
                    break;
                case 30:
                    tableKey = 168;
                    break;
                case 31:
                    tableKey = 202;
                    break;
                case 32:
                    tableKey = 241;
                    break;
                case 33:
                    tableKey = 28;
                    break;
                case 34:
                    tableKey = 44;
                    break;
                case 35:
                    tableKey = 48;
                    break;
                case 36:
                    tableKey = 227;
                    break;
                case 37:
                    tableKey = 126;
                    break;
                case 38:
                    tableKey = 236;
                    break;
                case 39:
                    tableKey = 163;
                    break;
                case 40:
                    tableKey = 204;
                    break;
                case 41:
                    tableKey = 9;
                    break;
                case 42:
                    tableKey = 135;
                    break;
                case 43:
                    tableKey = 230;
                    break;
                case 44:
                    tableKey = 106;
                    break;
                case 45:
                    tableKey = 206;
                    break;
                case 46:
                    tableKey = 130;
                    break;
                case 47:
                    tableKey = 103;
                    break;
                case 48:
                    tableKey = 90;
                    break;
                case 49:
                    tableKey = 81;
                    break;
                case 50:
                    tableKey = 31;
                    break;
                case 51:
                    tableKey = 59;
                    break;
                case 52:
                    tableKey = 84;
                    break;
                case 53:
                    tableKey = 196;
                    break;
                case 54:
                    tableKey = 24;
                    break;
                case 55:
                    tableKey = 87;
                    break;
                case 56:
                    tableKey = 115;
                    break;
                case 57:
                    tableKey = 89;
                    break;
                case 58:
                    tableKey = 109;
                    break;
                case 59:
                    tableKey = 142;
                    break;
                case 60:
                    tableKey = 169;
                    break;
                case 61:
                    tableKey = 80;
                    break;
                case 62:
                    tableKey = 4;
                    break;
                case 63:
                    tableKey = 229;
                    break;
                case 64:
                    tableKey = 26;
                    break;
                case 65:
                    tableKey = 225;
                    break;
                case 66:
                    tableKey = 207;
                    break;
                case 67:
                    tableKey = 193;
                    break;
                case 68:
                    tableKey = 65;
                    break;
                case 69:
                    tableKey = 94;
                    break;
                case 70:
                    tableKey = 60;
                    break;
                case 71:
                    tableKey = 255;
                    break;
                case 72:
                    tableKey = 15;
                    break;
                case 73:
                    tableKey = 154;
                    break;
                case 74:
                    tableKey = 243;
                    break;
                case 75:
                    tableKey = 6;
                    break;
                case 76:
                    tableKey = 46;
                    break;
                case 77:
                    tableKey = 22;
                    break;
                case 78:
                    tableKey = 92;
                    break;
                case 79:
                    tableKey = 43;
                    break;
                case 80:
                    tableKey = 23;
                    break;
                case 81:
                    tableKey = 185;
                    break;
                case 82:
                    tableKey = 56;
                    break;
                case 83:
                    tableKey = 226;
                    break;
                case 84:
                    tableKey = 61;
                    break;
                case 85:
                    tableKey = 35;
                    break;
                case 86:
                    tableKey = 57;
                    break;
                case 87:
                    tableKey = 157;
                    break;
                case 88:
                    tableKey = 205;
                    break;
                case 89:
                    tableKey = 195;
                    break;
                case 90:
                    tableKey = 220;
                    break;
                case 91:
                    tableKey = 121;
                    break;
                case 92:
                    tableKey = 42;
                    break;
                case 93:
                    tableKey = 101;
                    break;
                case 94:
                    tableKey = 192;
                    break;
                case 95:
                    tableKey = 177;
                    break;
                case 96:
                    tableKey = 70;
                    break;
                case 97:
                    tableKey = 158;
                    break;
                case 98:
                    tableKey = 40;
                    break;
                case 99:
                    tableKey = 1;
                    break;
                case 100:
                    tableKey = 189;
                    break;
                case 101:
                    tableKey = 13;
                    break;
                case 102:
                    tableKey = 246;
                    break;
                case 103:
                    tableKey = 55;
                    break;
                case 104:
                    tableKey = 17;
                    break;
                case 105:
                    tableKey = 194;
                    break;
                case 106:
                    tableKey = 232;
                    break;
                case 107:
                    tableKey = 54;
                    break;
                case 108:
                    tableKey = 181;
                    break;
                case 109:
                    tableKey = 99;
                    break;
                case 110:
                    tableKey = 141;
                    break;
                case 111:
                    tableKey = 186;
                    break;
                case 112:
                    tableKey = 174;
                    break;
                case 113:
                    tableKey = 198;
                    break;
                case 114:
                    tableKey = 145;
                    break;
                case 115:
                    tableKey = 102;
                    break;
                case 116:
                    tableKey = 53;
                    break;
                case 117:
                    tableKey = 33;
                    break;
                case 118:
                    tableKey = 12;
                    break;
                case 119:
                    tableKey = 160;
                    break;
                case 120:
                    tableKey = 8;
                    break;
                case 121:
                    tableKey = 86;
                    break;
                case 122:
                    tableKey = 223;
                    break;
                case 123:
                    tableKey = 140;
                    break;
                case 124:
                    tableKey = 240;
                    break;
                case 125:
                    tableKey = 127;
                    break;
                case 126:
                    tableKey = 237;
                    break;
                case 127:
                    tableKey = 180;
                    break;
                case 128:
                    tableKey = 68;
                    break;
                case 129:
                    tableKey = 122;
                    break;
                case 130:
                    tableKey = 249;
                    break;
                case 131:
                    tableKey = 214;
                    break;
                case 132:
                    tableKey = 221;
                    break;
                case 133:
                    tableKey = 47;
                    break;
                case 134:
                    tableKey = 14;
                    break;
                case 135:
                    tableKey = 171;
                    break;
                case 136:
                    tableKey = 139;
                    break;
                case 137:
                    tableKey = 200;
                    break;
                case 138:
                    tableKey = 144;
                    break;
                case 139:
                    tableKey = 125;
                    break;
                case 140:
                    tableKey = 116;
                    break;
                case 141:
                    tableKey = 10;
                    break;
                case 142:
                    tableKey = 93;
                    break;
                case 143:
                    tableKey = 159;
                    break;
                case 144:
                    tableKey = 149;
                    break;
                case 145:
                    tableKey = 97;
                    break;
                case 146:
                    tableKey = 100;
                    break;
                case 147:
                    tableKey = 0;
                    break;
                case 148:
                    tableKey = 217;
                    break;
                case 149:
                    tableKey = 107;
                    break;
                case 150:
                    tableKey = 247;
                    break;
                case 151:
                    tableKey = 7;
                    break;
                case 152:
                    tableKey = 244;
                    break;
                case 153:
                    tableKey = 147;
                    break;
                case 154:
                    tableKey = 76;
                    break;
                case 155:
                    tableKey = 143;
                    break;
                case 156:
                    tableKey = 113;
                    break;
                case 157:
                    tableKey = 58;
                    break;
                case 158:
                    tableKey = 88;
                    break;
                case 159:
                    tableKey = 175;
                    break;
                case 160:
                    tableKey = 224;
                    break;
                case 161:
                    tableKey = 75;
                    break;
                case 162:
                    tableKey = 151;
                    break;
                case 163:
                    tableKey = 123;
                    break;
                case 164:
                    tableKey = 83;
                    break;
                case 165:
                    tableKey = 228;
                    break;
                case 166:
                    tableKey = 208;
                    break;
                case 167:
                    tableKey = 162;
                    break;
                case 168:
                    tableKey = 190;
                    break;
                case 169:
                    tableKey = 239;
                    break;
                case 170:
                    tableKey = 74;
                    break;
                case 171:
                    tableKey = 3;
                    break;
                case 172:
                    tableKey = 184;
                    break;
                case 173:
                    tableKey = 136;
                    break;
                case 174:
                    tableKey = 34;
                    break;
                case 175:
                    tableKey = 238;
                    break;
                case 176:
                    tableKey = 165;
                    break;
                case 177:
                    tableKey = 132;
                    break;
                case 178:
                    tableKey = 112;
                    break;
                case 179:
                    tableKey = 182;
                    break;
                case 180:
                    tableKey = 19;
                    break;
                case 181:
                    tableKey = 216;
                    break;
                case 182:
                    tableKey = 203;
                    break;
                case 183:
                    tableKey = 18;
                    break;
                case 184:
                    tableKey = 16;
                    break;
                case 185:
                    tableKey = 218;
                    break;
                case 186:
                    tableKey = 183;
                    break;
                case 187:
                    tableKey = 253;
                    break;
                case 188:
                    tableKey = 73;
                    break;
                case 189:
                    tableKey = 108;
                    break;
                case 190:
                    tableKey = 120;
                    break;
                case 191:
                    tableKey = 178;
                    break;
                case 192:
                    tableKey = 45;
                    break;
                case 193:
                    tableKey = 210;
                    break;
                case 194:
                    tableKey = 85;
                    break;
                case 195:
                    tableKey = 150;
                    break;
                case 196:
                    tableKey = 117;
                    break;
                case 197:
                    tableKey = 38;
                    break;
                case 198:
                    tableKey = 172;
                    break;
                case 199:
                    tableKey = 29;
                    break;
                case 200:
                    tableKey = 52;
                    break;
                case 201:
                    tableKey = 250;
                    break;
                case 202:
                    tableKey = 167;
                    break;
                case 203:
                    tableKey = 104;
                    break;
                case 204:
                    tableKey = 37;
                    break;
                case 205:
                    tableKey = 96;
                    break;
                case 206:
                    tableKey = 188;
                    break;
                case 207:
                    tableKey = 254;
                    break;
                case 208:
                    tableKey = 148;
                    break;
                case 209:
                    tableKey = 111;
                    break;
                case 210:
                    tableKey = 5;
                    break;
                case 211:
                    tableKey = 25;
                    break;
                case 212:
                    tableKey = 199;
                    break;
                case 213:
                    tableKey = 95;
                    break;
                case 214:
                    tableKey = 137;
                    break;
                case 215:
                    tableKey = 161;
                    break;
                case 216:
                    tableKey = 36;
                    break;
                case 217:
                    tableKey = 128;
                    break;
                case 218:
                    tableKey = 39;
                    break;
                case 219:
                    tableKey = 235;
                    break;
                case 220:
                    tableKey = 91;
                    break;
                case 221:
                    tableKey = 209;
                    break;
                case 222:
                    tableKey = 187;
                    break;
                case 223:
                    tableKey = 78;
                    break;
                case 224:
                    tableKey = 27;
                    break;
                case 225:
                    tableKey = 49;
                    break;
                case 226:
                    tableKey = 231;
                    break;
                case 227:
                    tableKey = 118;
                    break;
                case 228:
                    tableKey = 156;
                    break;
                case 229:
                    tableKey = 219;
                    break;
                case 230:
                    tableKey = 67;
                    break;
                case 231:
                    tableKey = 2;
                    break;
                case 232:
                    tableKey = 197;
                    break;
                case 233:
                    tableKey = 155;
                    break;
                case 234:
                    tableKey = 21;
                    break;
                case 235:
                    tableKey = 124;
                    break;
                case 236:
                    tableKey = 213;
                    break;
                case 237:
                    tableKey = 245;
                    break;
                case 238:
                    tableKey = 176;
                    break;
                case 239:
                    tableKey = 153;
                    break;
                case 240:
                    tableKey = 170;
                    break;
                case 241:
                    tableKey = 77;
                    break;
                case 242:
                    tableKey = 242;
                    break;
                case 243:
                    tableKey = 133;
                    break;
                case 244:
                    tableKey = 201;
                    break;
                case 245:
                    tableKey = 212;
                    break;
                case 246:
                    tableKey = 114;
                    break;
                case 247:
                    tableKey = 215;
                    break;
                case 248:
                    tableKey = 30;
                    break;
                case 249:
                    tableKey = 134;
                    break;
                case 250:
                    tableKey = 179;
                    break;
                case 251:
                    tableKey = 50;
                    break;
                case 252:
                    tableKey = 11;
                    break;
                case 253:
                    tableKey = 222;
                    break;
                case 254:
                    tableKey = 41;
                    break;
                default:
                    tableKey = 71;
                    break;
            }
            int combined;
            int evenKey = ((combined = cipherPart ^ key) & 0xff) - tableKey;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((combined & 0xffff) >>> 8) - tableKey;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int position = 0; position < chars.length; position++) {
                if (position % 2 == 0) {
                    chars[position] = (char) (chars[position] ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
                } else {
                    chars[position] = (char) (chars[position] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
                }
            }
            stringCache[index] = new String(chars).intern();
        }
        return stringCache[index];
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
