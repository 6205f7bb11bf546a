/*
 * Builds a Swing panel that stacks an HTML description, a column of option check-boxes, a card
 * panel with a cancel row, and a framed block of two buttons with a hidden progress label. Almost
 * every call goes through invoke. It takes a Method from ArgPacker.d and an argument array from
 * ArgPacker.a, and both are keyed by a long that each method rebuilds or derives by XOR with fixed
 * constants. Texts come from decodeString, which fills a per-index cache on first use from the
 * table the static initializer builds. Check-box rows are bound both ways: a model listener sets
 * the box, and the box's action listener writes the new state back.
 */
package com.intellij.ide.errorreport.Y;

import com.intellij.ide.errorreport.Y9;
import com.intellij.ide.remote.proxy.YT;
import com.intellij.ide.remote.proxy.Yk;
import com.intellij.ide.remote.proxy.Yp;
import com.intellij.ui.AnimatedIcon;
import com.intellij.ui.BrowserHyperlinkListener;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.GridBag;
import com.intellij.util.ui.HTMLEditorKitBuilder;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.StyleSheetUtil;
import com.intellij.util.ui.SwingHelper;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Consumer;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.text.html.StyleSheet;

import org.jetbrains.annotations.NotNull;

/**
 * A Swing panel with an HTML description, option check-boxes and buttons.
 * Most calls go through keyed reflective lookups.
 */
class z extends L<com.intellij.ide.remote.proxy.H> {

	/**
	 * Raw text table built once by the static initializer, with 31 slots; decodeString reads it
	 * only through an index and never changes it.
	 */
	private static final String[] encryptedStrings;

	/**
	 * Lazy cache with the same length as encryptedStrings, so an index is valid in both arrays; a
	 * slot stays null until decodeString first decodes that entry.
	 */
	private static final String[] decryptedStrings;

	/**
	 * The superclass receives two values derived from key with different XOR constants: one
	 * directly, and one through S.Y together with a decoded text. Passing a different key changes
	 * both the superclass key and the decoded text.
	 */
	z(@NotNull final com.intellij.ide.remote.proxy.H model, long key) {
		super(model, key ^ 0x20de30239a10L, com.intellij.ide.x.S.Y(key ^ 0x4f998cb23af4L, decodeString(189789360 + 12647, -189789360 - 23995, (int) key)));
	}

	/**
	 * Create a layout panel with a container panel
	 * that consists of the HTML component and the
	 * panel with controls.
	 */
	@Override
	@NotNull
	JPanel Y_7(int x1, int ix, short x2) {
		// Each lookup below depends on the exact key, so the order and the constants of the
		// derived keys must stay in step with the lookups that use them.
		try {
			// Rebuilds one 48-bit key from the three parts. x1 fills bits 32 to 63, the low 16
			// bits of ix fill bits 16 to 31, and the low 16 bits of x2 fill bits 0 to 15. For
			// example, x1 = 1, ix = 2, x2 = 3 gives 0x0000000100020003, and x2 = -1 still
			// contributes only 0xFFFF because the shifts drop the sign extension.
			long key = (long) x1 << 32 | (long) ix << 48 >>> 32 | (long) x2 << 48 >>> 48;
			long panelKey = key ^ 0x2259153188d9L;
			long messageKey = key ^ 0x636da1879121L;
			long buttonKey = key ^ 0x16bfa9677129L;
			long optionsKey = key ^ 0x24b0c6017d4eL;
			long listenerKey = key ^ 0x726bdbd0189aL;
			long secondButtonKey = key ^ 0x129010eb1484L;
			long groupKey = key ^ 0x6bebf6e1df1bL;
			// Splits a derived key back into the three-part form that the callee expects,
			// reversing the packing above. For 0x0000000100020003 the parts are high 1, mid 2, low
			// 3; the low part is later narrowed to short.
			int groupHigh = (int) (groupKey >>> 32);
			int groupMid = (int) (groupKey << 32 >>> 48);
			int groupLow = (int) (groupKey << 48 >>> 48);
			long containerKey = key ^ 0x6a9c38755c6fL;
			int containerHigh = (int) (containerKey >>> 32);
			int containerMid = (int) (containerKey << 32 >>> 48);
			int containerLow = (int) (containerKey << 48 >>> 48);
			long rowKey = key ^ 0x1535318b6deaL;
			long cardKey = key ^ 0x3c706e927fb2L;
			int cardHigh = (int) (cardKey >>> 32);
			int cardMid = (int) (cardKey << 32 >>> 48);
			int cardLow = (int) (cardKey << 48 >>> 48);
			long framedKey = key ^ 0x1dc5da5283c6L;
			// The root panel is obtained through a lookup and handed a fresh GridBagLayout, so
			// every later add uses GridBag constraints.
			JBPanel panel = (JBPanel) invoke(com.jetbrains.codeWithMe.model.ArgPacker.a(new GridBagLayout(), panelKey),
					com.jetbrains.codeWithMe.model.ArgPacker.d(3251023745082446664L, key), null);
			// With these defaults every cell fills its area, sticks to the top-left corner and
			// shares the width equally; only the last row below adds vertical weight.
			GridBag constraints = new GridBag()
					.setDefaultFill(GridBagConstraints.BOTH)
					.setDefaultAnchor(GridBagConstraints.NORTHWEST)
					.setDefaultWeightX(1.0);
			// All texts in this method use the lookup 3378113137277047378L with messageKey and an
			// empty argument array; only the decoded string differs. This text becomes the label
			// of the first button.
			final Object buttonText = invoke(com.jetbrains.codeWithMe.model.ArgPacker.a(messageKey,
					decodeString(644209050 - 19415, -644209050 - -4827, (int) key), new Object[0]),
					com.jetbrains.codeWithMe.model.ArgPacker.d(3378113137277047378L, key), null);
			final com.intellij.ide.remote.proxy.H model = (com.intellij.ide.remote.proxy.H) com.jetbrains.codeWithMe.model.ArgPacker
					.c(3250933000136688286L, key).get(this);
			invoke(com.jetbrains.codeWithMe.model.ArgPacker.a(model),
					com.jetbrains.codeWithMe.model.ArgPacker.d(3244216462137235243L, key), null);
			// The first button is built on this with its label and a Runnable that calls U on the
			// model captured above. It becomes both slot 0 of the button group and part of the
			// cancel row.
			final JButton cancelButton = (JButton) invoke(com.jetbrains.codeWithMe.model.ArgPacker.a(buttonText,
					(Runnable) () -> model.U(), buttonKey),
					com.jetbrains.codeWithMe.model.ArgPacker.d(3207996881162755630L, key), this);
			// The pane's style sheet starts from the default sheet and then gets two loaded sheets
			// added in this order.
			final JEditorPane editor = new SwingHelper.HtmlViewerBuilder()
				.create();
			final StyleSheet styleSheet = StyleSheetUtil.getDefaultStyleSheet();
			styleSheet.addStyleSheet(StyleSheetUtil.loadStyleSheet(decodeString(644209050 - 19418, 644209050 - 13347, (int) key)));
			styleSheet.addStyleSheet(StyleSheetUtil.loadStyleSheet(decodeString(644209050 - 19417, 644209050 - 18249, (int) key)));
			// The editor kit is set before setText because JEditorPane.setEditorKit replaces the
			// document, which would discard text set earlier and parse it with the old kit.
			editor.setEditorKit(new HTMLEditorKitBuilder().withStyleSheet(styleSheet).build());
			editor.setText((String) invoke(com.jetbrains.codeWithMe.model.ArgPacker.a(messageKey,
					decodeString(644209050 - 19412, 644209050 + 4790, (int) key), new Object[0]),
					com.jetbrains.codeWithMe.model.ArgPacker.d(3378113137277047378L, key), null));
			// Activated links in the description are passed to BrowserHyperlinkListener instead of
			// being followed inside the pane.
			editor.addHyperlinkListener(new BrowserHyperlinkListener());
			final JPanel optionsPanel = (JPanel) invoke(com.jetbrains.codeWithMe.model.ArgPacker.a(optionsKey),
					com.jetbrains.codeWithMe.model.ArgPacker.d(3134537812851062131L, key), this);
			// The label carries the animated busy icon on its leading side and a 14-pixel scaled
			// top gap. It starts hidden, so it appears only after the listener registered below
			// reports true.
			final JLabel resultLabel = new JLabel(
					(String) invoke(com.jetbrains.codeWithMe.model.ArgPacker.a(messageKey,
							decodeString(644209050 - 19411, -644209050 - 7678, (int) key), new Object[0]),
							com.jetbrains.codeWithMe.model.ArgPacker.d(3378113137277047378L, key), null),
					AnimatedIcon.Default.INSTANCE, SwingConstants.LEADING);
			resultLabel.setBorder(JBUI.Borders.emptyTop(14));
			resultLabel.setVisible(false);
			final com.intellij.ide.remote.proxy.H listenedModel = (com.intellij.ide.remote.proxy.H) com.jetbrains.codeWithMe.model.ArgPacker
					.c(3250933000136688286L, key).get(this);
			// Registers a Consumer on the model through a static value read with a null target.
			// Every change event then recomputes the label's visibility, so the label tracks the
			// latest event rather than toggling.
			invoke(com.jetbrains.codeWithMe.model.ArgPacker.a(com.jetbrains.codeWithMe.model.ArgPacker.c(3308685438283901456L, key).get(null),
					listenerKey, (Consumer<Yp>) changeEvent -> {
						try {
							// The lambda runs later, outside this call, so it uses its own fixed
							// seed instead of the key rebuilt from this method's parameters.
							long eventKey = 54017783622749L;
							// the label is shown only while the event reports true
							boolean visible = changeEvent != null && (Boolean) invoke(
									com.jetbrains.codeWithMe.model.ArgPacker.a(eventKey ^ 0x2c50785bc2b6L),
									com.jetbrains.codeWithMe.model.ArgPacker.d(-1284418525294116753L, eventKey), changeEvent);
							resultLabel.setVisible(visible);
						} catch (Throwable thrown) {
							// Consumer.accept cannot declare checked exceptions, so any Throwable
							// from the reflective call is rethrown unchanged through sneakyThrow.
							throw sneakyThrow(thrown);
						}
					}),
					com.jetbrains.codeWithMe.model.ArgPacker.d(3306327129833623122L, key), listenedModel);
			// Slot order matters: the cancel button sits at index 0 and the second button, built
			// on this, at index 1. The array is passed to the group builder in this order.
			JComponent[] buttons = new JComponent[2];
			buttons[0] = cancelButton;
			buttons[1] = (JButton) invoke(com.jetbrains.codeWithMe.model.ArgPacker.a(secondButtonKey),
					com.jetbrains.codeWithMe.model.ArgPacker.d(3278229710005828669L, key), this);
			final Object buttonGroup = invoke(com.jetbrains.codeWithMe.model.ArgPacker.a(groupHigh, groupMid, (short) groupLow, buttons),
					com.jetbrains.codeWithMe.model.ArgPacker.d(3252399288733429746L, key), null);
			// The container groups the buttons with the progress label under them, and the result
			// is later wrapped by the framed panel.
			final JPanel containerPanel = (JPanel) invoke(com.jetbrains.codeWithMe.model.ArgPacker.a(buttonGroup, resultLabel,
					containerHigh, containerMid, (short) containerLow),
					com.jetbrains.codeWithMe.model.ArgPacker.d(3134638865622975368L, key), null);
			final Object cardContext = com.jetbrains.codeWithMe.model.ArgPacker.c(3251561069676964691L, key).get(this);
			final Yk handler = (Yk) com.jetbrains.codeWithMe.model.ArgPacker.c(3250933000136688286L, key)
					.get(this);
			// An empty JBPanel is passed as one of the card panel's components, next to the cancel
			// row built from the model and the first button.
			final JBPanel dummyPanel = new JBPanel();
			final Object cancelRow = invoke(com.jetbrains.codeWithMe.model.ArgPacker.a(rowKey,
					(com.intellij.ide.remote.proxy.H) com.jetbrains.codeWithMe.model.ArgPacker.c(3250933000136688286L, key).get(this),
					cancelButton),
					com.jetbrains.codeWithMe.model.ArgPacker.d(3134700703080776313L, key), this);
			final W contentCardPanel = (W) invoke(com.jetbrains.codeWithMe.model.ArgPacker.a(cardContext, cardHigh, cardMid,
					handler, dummyPanel, (short) cardLow, cancelRow, null, null, false),
					com.jetbrains.codeWithMe.model.ArgPacker.d(3205605403543152585L, key), null);
			// Each row starts on a new line. The description and the options cover the full line,
			// while the card panel takes one cell because it does not call coverLine.
			panel.add(editor, constraints.nextLine().next().coverLine());
			panel.add(optionsPanel, constraints.nextLine().next().coverLine());
			panel.add(contentCardPanel, constraints.nextLine().next());
			final Yk framedHandler = (Yk) com.jetbrains.codeWithMe.model.ArgPacker.c(3250933000136688286L, key).get(this);
			// Two more texts are fetched for the framed panel, which receives them with the
			// container, two true flags, a null and the framed key.
			final Object firstText = invoke(com.jetbrains.codeWithMe.model.ArgPacker.a(messageKey,
					decodeString(644209050 - 19414, 644209050 - 21538, (int) key), new Object[0]),
					com.jetbrains.codeWithMe.model.ArgPacker.d(3378113137277047378L, key), null);
			final Object secondText = invoke(com.jetbrains.codeWithMe.model.ArgPacker.a(messageKey,
					decodeString(644209050 - 19413, -644209050 - 6232, (int) key), new Object[0]),
					com.jetbrains.codeWithMe.model.ArgPacker.d(3378113137277047378L, key), null);
			final W framedPanel = (W) invoke(com.jetbrains.codeWithMe.model.ArgPacker.a(framedHandler, containerPanel, firstText,
					true, secondText, true, null, framedKey, false),
					com.jetbrains.codeWithMe.model.ArgPacker.d(3251178846798527824L, key), this);
			// Only this last row sets weighty to 1.0, so it absorbs any extra height; its 16-pixel
			// top inset separates it from the card panel.
			panel.add(framedPanel, constraints.nextLine().next().coverLine().insetTop(16).weighty(1.0));
			return panel;
		} catch (Throwable thrown) {
			// Checked exceptions from the lookups, or from the invoked methods unwrapped by
			// invoke, leave this method unchanged even though it declares none.
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Create a panel laid out as a single baseline-aligned row.
	 */
	@NotNull
	private JPanel x(long x1) {
		try {
			// The panel comes from the same reflective factory pattern, keyed by x1 XOR a constant
			// with x1 as the lookup key.
			JBPanel result = (JBPanel) invoke(com.jetbrains.codeWithMe.model.ArgPacker.a(x1 ^ 0x6457b496f259L),
					com.jetbrains.codeWithMe.model.ArgPacker.d(5787508678567656023L, x1), null);
			// The horizontal axis is sequential and the vertical axis is one baseline-aligned
			// parallel group, so components placed in both groups line up left to right on their
			// text baselines.
			GroupLayout layout = new GroupLayout(result);
			GroupLayout.SequentialGroup horizontalGroup = layout.createSequentialGroup();
			GroupLayout.ParallelGroup verticalGroup = layout.createParallelGroup(GroupLayout.Alignment.BASELINE);
			layout.setHorizontalGroup(horizontalGroup);
			layout.setVerticalGroup(verticalGroup);
			result.setLayout(layout);

			return result;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Create a panel that stacks two components vertically, aligned to the leading edge.
	 */
	@NotNull
	private static JPanel Y(final @NotNull JComponent c1, final @NotNull JComponent c2, int x1, int ix, short x2) {
		// Rebuilds the key from its three parts, with the same bit layout as Y_7.
		try {
			long key = (long) x1 << 32 | (long) ix << 48 >>> 32 | (long) x2 << 48 >>> 48;
			JBPanel result = (JBPanel) invoke(com.jetbrains.codeWithMe.model.ArgPacker.a(key ^ 0x2a7b4ae2d378L),
					com.jetbrains.codeWithMe.model.ArgPacker.d(8174053485176150902L, key), null);
			GroupLayout layout = new GroupLayout(result);
			result.setLayout(layout);
			GroupLayout.ParallelGroup horizontalGroup = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
			GroupLayout.SequentialGroup verticalGroup = layout.createSequentialGroup();
			layout.setHorizontalGroup(horizontalGroup);
			layout.setVerticalGroup(verticalGroup);
			horizontalGroup.addComponent(c1).addComponent(c2);
			// The trailing gap can grow from 0 up to Short.MAX_VALUE, so extra height collects
			// below c2 and the pair stays at the top.
			verticalGroup.addComponent(c1).addComponent(c2).addGap(0, 0, Short.MAX_VALUE);
			return result;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * @return a panel with the option rows of the model; the button's
	 * enabled state follows the model
	 *
	 * @param okButton  the button to enable or disable
	 * @param model the model
	 */
	@NotNull
	private JComponent Y(@NotNull long x1, @NotNull com.intellij.ide.remote.proxy.H model, @NotNull JButton okButton) {
		try {
			// Five sub-keys come from x1 by XOR with fixed constants; each one feeds exactly one
			// of the calls below.
			long panelKey = x1 ^ 0x55d2431ce2fdL;
			long enableKey = x1 ^ 0x675eea5b7570L;
			long rowKey = x1 ^ 0x1954a9e46481L;
			long optionKey = x1 ^ 0x193bee0c6295L;
			long optionRowKey = x1 ^ 0x4c5861a2408bL;
			JBPanel result = (JBPanel) invoke(com.jetbrains.codeWithMe.model.ArgPacker.a(panelKey),
					com.jetbrains.codeWithMe.model.ArgPacker.d(4680768330763201267L, x1), null);
			// The layout uses a leading-aligned parallel group across and a sequential group down,
			// so every row added by the helpers stacks under the previous one, aligned on the
			// left.
			GroupLayout layout = new GroupLayout(result);
			GroupLayout.ParallelGroup horizontalGroup = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
			GroupLayout.SequentialGroup verticalGroup = layout.createSequentialGroup();
			layout.setHorizontalGroup(horizontalGroup);
			layout.setVerticalGroup(verticalGroup);
			result.setLayout(layout);
			// Registers a Consumer on the model, keyed by a static value read with a null target,
			// so every Boolean the model reports sets the OK button's enabled state.
			invoke(com.jetbrains.codeWithMe.model.ArgPacker.a(com.jetbrains.codeWithMe.model.ArgPacker.c(4722301585638015160L, x1).get(null),
					enableKey, (Consumer<Boolean>) enabled -> okButton.setEnabled(enabled)),
					com.jetbrains.codeWithMe.model.ArgPacker.d(4614072186115924920L, x1), model);
			// Adds the fixed check-box row on this. The argument order matches the instance row
			// method below: model, layout, horizontal group, key, vertical group.
			invoke(com.jetbrains.codeWithMe.model.ArgPacker.a(model, layout, horizontalGroup, rowKey, verticalGroup),
					com.jetbrains.codeWithMe.model.ArgPacker.d(5073631485707540293L, x1), this);
			// Asks the model for an option using a static value. The result decides whether a
			// second row exists.
			YT option = (YT) invoke(com.jetbrains.codeWithMe.model.ArgPacker.a(optionKey,
					com.jetbrains.codeWithMe.model.ArgPacker.c(4722013429473883719L, x1).get(null)),
					com.jetbrains.codeWithMe.model.ArgPacker.d(4615058156407558086L, x1), model);
			// The extra row is added only when x1 is positive and the option is not null. For
			// example, x1 = -5 skips it even when an option exists. The argument order matches the
			// static row method below.
			if (x1 > 0L && option != null) {
				invoke(com.jetbrains.codeWithMe.model.ArgPacker.a(model, layout, horizontalGroup, verticalGroup, optionRowKey, option),
						com.jetbrains.codeWithMe.model.ArgPacker.d(5073681211128805304L, x1), null);
			}
			return result;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Add a row with a check-box and its help text
	 *
	 * @param model the model object for this panel. The model is used for
	 *              updating the UI whenever a certain option has been changed.
	 */
	private void Y(@NotNull com.intellij.ide.remote.proxy.H model, @NotNull GroupLayout layout, @NotNull GroupLayout.ParallelGroup horizontalGroup, @NotNull long x1, @NotNull GroupLayout.SequentialGroup verticalGroup) {
		try {
			// Six sub-keys are derived from x1; the help key is then split into the three-part
			// form that Y9 takes.
			long textKey = x1 ^ 0x6f0c39e8984aL;
			long checkBoxKey = x1 ^ 0x1d2e8ca9eef1L;
			long listenerKey = x1 ^ 0x7e0a43bf11f1L;
			long registerKey = x1 ^ 0x715a60972976L;
			long optionKey = x1 ^ 0x6f47e80614L;
			long helpKey = x1 ^ 0x490a63e41b72L;
			int helpHigh = (int) (helpKey >>> 32);
			int helpMid = (int) (helpKey << 32 >>> 48);
			int helpLow = (int) (helpKey << 48 >>> 48);
			// s + "" passes the text on as a String, and yields "null" if the lookup returns null.
			final String s = (String) invoke(com.jetbrains.codeWithMe.model.ArgPacker.a(textKey,
					decodeString(-1106624010 - -17067, 1106624010 - (char) -25443, (int) x1), new Object[0]),
					com.jetbrains.codeWithMe.model.ArgPacker.d(2849217676609690425L, x1), null);
			final JCheckBox checkBox = (JCheckBox) invoke(com.jetbrains.codeWithMe.model.ArgPacker.a(s + "", checkBoxKey),
					com.jetbrains.codeWithMe.model.ArgPacker.d(2614521550813892009L, x1), null);
			// This is the model-to-UI direction: the model's Boolean for this option sets the box.
			// setSelected does not fire ActionEvents, so this update does not trigger the action
			// listener below and cannot loop back into the model.
			invoke(com.jetbrains.codeWithMe.model.ArgPacker.a(com.jetbrains.codeWithMe.model.ArgPacker.c(2668916115904898105L, x1).get(null),
					listenerKey, (Consumer<Boolean>) selected -> checkBox.setSelected(selected)),
					com.jetbrains.codeWithMe.model.ArgPacker.d(2632744722696193849L, x1), model);

			// This is the UI-to-model direction: on each user action the box's current state,
			// boxed as Boolean, is sent to the model together with a static value. The listener
			// uses a fixed seed because it runs after this method has returned.
			checkBox.addActionListener(e -> {
				try {
					long listenerSeed = 32262205888202L;
					invoke(com.jetbrains.codeWithMe.model.ArgPacker.a(listenerSeed ^ 0x17b2e90afbf8L,
							com.jetbrains.codeWithMe.model.ArgPacker.c(6137812710436688925L, listenerSeed).get(null),
							Boolean.valueOf(checkBox.isSelected())),
							com.jetbrains.codeWithMe.model.ArgPacker.d(6098689821222423940L, listenerSeed), model);
				} catch (Throwable thrown) {
					throw sneakyThrow(thrown);
				}
			});

			// Hands the check-box to this through a lookup, so the instance keeps a reference to
			// this row's box; the static row method has no such step.
			invoke(com.jetbrains.codeWithMe.model.ArgPacker.a(registerKey, checkBox),
					com.jetbrains.codeWithMe.model.ArgPacker.d(2599104393952684771L, x1), this);

			// The option fetched from the model decides what the Y9 component next to the box
			// shows.
			final Object option = invoke(com.jetbrains.codeWithMe.model.ArgPacker.a(optionKey,
					com.jetbrains.codeWithMe.model.ArgPacker.c(2667924110590311500L, x1).get(null)),
					com.jetbrains.codeWithMe.model.ArgPacker.d(2633167232772172615L, x1), model);
			final Y9 helpText = new Y9(helpHigh, helpMid, (YT) option, (short) helpLow);

			// Box and help text sit side by side on the horizontal axis, and on the vertical axis
			// they form one baseline row after a 14-pixel scaled gap. Both axes must get both
			// components for GroupLayout.
			horizontalGroup.addGroup(
					layout.createSequentialGroup().addComponent(checkBox).addComponent(helpText)
			);

			verticalGroup.addGap(JBUI.scale(14)).addGroup(
					layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
							.addComponent(checkBox).addComponent(helpText)
			);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Add a row with a check-box and the help text of the given option
	 *
	 * @param model the model object for this panel. The model is used for
	 *              updating the UI whenever a certain option has been changed.
	 */
	private static void Y(@NotNull com.intellij.ide.remote.proxy.H model, @NotNull GroupLayout layout, @NotNull GroupLayout.ParallelGroup horizontalGroup, @NotNull GroupLayout.SequentialGroup verticalGroup, @NotNull long x1, @NotNull YT option) {
		try {
			// Four sub-keys are derived from x1. Unlike the instance row, this method receives the
			// option directly and does not register the box anywhere.
			long textKey = x1 ^ 0x3a00f1aebc40L;
			long checkBoxKey = x1 ^ 0x482244efcafbL;
			long listenerKey = x1 ^ 0x2b068bf935fbL;
			long helpKey = x1 ^ 0x1c06aba23f78L;
			int helpHigh = (int) (helpKey >>> 32);
			int helpMid = (int) (helpKey << 32 >>> 48);
			int helpLow = (int) (helpKey << 48 >>> 48);
			final String s = (String) invoke(com.jetbrains.codeWithMe.model.ArgPacker.a(textKey,
					decodeString(1984793010 - (char) -5880, 1984793010 - (char) -17175, (int) x1), new Object[0]),
					com.jetbrains.codeWithMe.model.ArgPacker.d(252238332347793203L, x1), null);
			final JCheckBox checkBox = (JCheckBox) invoke(com.jetbrains.codeWithMe.model.ArgPacker.a(s + "", checkBoxKey),
					com.jetbrains.codeWithMe.model.ArgPacker.d(18841726476855715L, x1), null);
			// Model-to-box binding; as in the instance row, setSelected does not raise
			// ActionEvents, so there is no echo back into the model.
			invoke(com.jetbrains.codeWithMe.model.ArgPacker.a(com.jetbrains.codeWithMe.model.ArgPacker.c(75707330420046041L, x1).get(null),
					listenerKey, (Consumer<Boolean>) selected -> checkBox.setSelected(selected)),
					com.jetbrains.codeWithMe.model.ArgPacker.d(36933061930214195L, x1), model);

			// Writes the user's choice back to the model, with its own fixed seed and lookup ids
			// distinct from the instance row's.
			checkBox.addActionListener(e -> {
				try {
					long listenerSeed = 85033717716771L;
					invoke(com.jetbrains.codeWithMe.model.ArgPacker.a(listenerSeed ^ 0x47b33cd17a11L,
							com.jetbrains.codeWithMe.model.ArgPacker.c(-3113127168755978978L, listenerSeed).get(null),
							Boolean.valueOf(checkBox.isSelected())),
							com.jetbrains.codeWithMe.model.ArgPacker.d(-3077165717714678675L, listenerSeed), model);
				} catch (Throwable thrown) {
					throw sneakyThrow(thrown);
				}
			});

			final Y9 helpText = new Y9(helpHigh, helpMid, option, (short) helpLow);

			horizontalGroup.addGroup(
					layout.createSequentialGroup().addComponent(checkBox).addComponent(helpText)
			);

			// A 3-pixel scaled gap keeps this row close under the previous one, compared with the
			// 14-pixel gap of the instance row.
			verticalGroup.addGap(JBUI.scale(3)).addGroup(
					layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
							.addComponent(checkBox).addComponent(helpText)
			);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Invokes a looked-up method and rethrows whatever the target threw.
	 */
	private static Object invoke(Object[] args, Method method, Object target) throws Throwable {
		try {
			// A null target is used for static methods. Arguments must match the method's
			// parameters, otherwise IllegalArgumentException propagates as is.
			return method.invoke(target, args);
		} catch (InvocationTargetException e) {
			// Unwraps the reflective wrapper so callers see the exception the target method itself
			// threw.
			throw e.getTargetException();
		}
	}

	private static String decodeString(int n, int ctr, int offset) {
		// The slot is the low 16 bits of n XOR offset XOR a fixed mask; offset is the caller's key
		// truncated to int, so the same n gives different slots under different keys.
		int index = (n ^ offset ^ 0xffffa247) & 0xffff;
		// Decoding happens only on the first request for a slot; later calls return the cached
		// String directly.
		if (z.decryptedStrings[index] == null) {
			char[] ca = z.encryptedStrings[index].toCharArray();
			int k0;
			// The low byte of the first raw char selects k0 from a fixed table; every value from 0
			// to 255 has a case, and default covers 255.
			switch (ca[0] & 0xff) {
				case 0:
					k0 = 17;
					break;
				case 1:
					k0 = 107;
					break;
				case 2:
					k0 = 67;
					break;
				case 3:
					k0 = 233;
					break;
				case 4:
					k0 = 5;
					break;
				case 5:
					k0 = 96;
					break;
				case 6:
					k0 = 160;
					break;
				case 7:
					k0 = 118;
					break;
				case 8:
					k0 = 179;
					break;
				case 9:
					k0 = 11;
					break;
				case 10:
					k0 = 110;
					break;
				case 11:
					k0 = 208;
					break;
				case 12:
					k0 = 229;
					break;
				case 13:
					k0 = 62;
					break;
				case 14:
					k0 = 103;
					break;
				case 15:
					k0 = 188;
					break;
				case 16:
					k0 = 93;
					break;
				case 17:
					k0 = 175;
					break;
				case 18:
					k0 = 138;
					break;
				case 19:
					k0 = 164;
					break;
				case 20:
					k0 = 69;
					break;
				case 21:
					k0 = 68;
					break;
				case 22:
					k0 = 92;
					break;
				case 23:
					k0 = 35;
					break;
				case 24:
					k0 = 172;
					break;
				case 25:
					k0 = 210;
					break;
				case 26:
					k0 = 190;
					break;
				case 27:
					k0 = 16;
					break;
				case 28:
					k0 = 52;
					break;
				case 29:
					k0 = 130;
					break;
				case 30:
					k0 = 4;
					break;
				case 31:
					k0 = 155;
					break;
				case 32:
					k0 = 250;
					break;
				case 33:
					k0 = 147;
					break;
				case 34:
					k0 = 80;
					break;
				case 35:
					k0 = 193;
					break;
				case 36:
					k0 = 91;
					break;
				case 37:
					k0 = 76;
					break;
				case 38:
					k0 = 220;
					break;
				case 39:
					k0 = 28;
					break;
				case 40:
					k0 = 157;
					break;
				case 41:
					k0 = 142;
					break;
				case 42:
					k0 = 97;
					break;
				case 43:
					k0 = 59;
					break;
				case 44:
					k0 = 218;
					break;
				case 45:
					k0 = 200;
					break;
				case 46:
					k0 = 2;
					break;
				case 47:
					k0 = 169;
					break;
				case 48:
					k0 = 239;
					break;
				case 49:
					k0 = 238;
					break;
				case 50:
					k0 = 211;
					break;
				case 51:
					k0 = 224;
					break;
				case 52:
					k0 = 85;
					break;
				case 53:
					k0 = 50;
					break;
				case 54:
					k0 = 99;
					break;
				case 55:
					k0 = 196;
					break;
				case 56:
					k0 = 165;
					break;
				case 57:
					k0 = 184;
					break;
				case 58:
					k0 = 3;
					break;
				case 59:
					k0 = 149;
					break;
				case 60:
					k0 = 119;
					break;
				case 61:
					k0 = 141;
					break;
				case 62:
					k0 = 125;
					break;
				case 63:
					k0 = 129;
					break;
				case 64:
					k0 = 90;
					break;
				case 65:
					k0 = 47;
					break;
				case 66:
					k0 = 223;
					break;
				case 67:
					k0 = 37;
					break;
				case 68:
					k0 = 198;
					break;
				case 69:
					k0 = 228;
					break;
				case 70:
					k0 = 204;
					break;
				case 71:
					k0 = 241;
					break;
				case 72:
					k0 = 0;
					break;
				case 73:
					k0 = 18;
					break;
				case 74:
					k0 = 79;
					break;
				case 75:
					k0 = 13;
					break;
				case 76:
					k0 = 150;
					break;
				case 77:
					k0 = 49;
					break;
				case 78:
					k0 = 120;
					break;
				case 79:
					k0 = 180;
					break;
				case 80:
					k0 = 30;
					break;
				case 81:
					k0 = 176;
					break;
				case 82:
					k0 = 167;
					break;
				case 83:
					k0 = 227;
					break;
				case 84:
					k0 = 115;
					break;
				case 85:
					k0 = 63;
					break;
				case 86:
					k0 = 123;
					break;
				case 87:
					k0 = 44;
					break;
				case 88:
					k0 = 185;
					break;
				case 89:
					k0 = 109;
					break;
				case 90:
					k0 = 136;
					break;
				case 91:
					k0 = 202;
					break;
				case 92:
					k0 = 206;
					break;
				case 93:
					k0 = 163;
					break;
				case 94:
					k0 = 86;
					break;
				case 95:
					k0 = 236;
					break;
				case 96:
					k0 = 58;
					break;
				case 97:
					k0 = 212;
					break;
				case 98:
					k0 = 31;
					break;
				case 99:
					k0 = 148;
					break;
				case 100:
					k0 = 77;
					break;
				case 101:
					k0 = 230;
					break;
				case 102:
					k0 = 25;
					break;
				case 103:
					k0 = 144;
					break;
				case 104:
					k0 = 199;
					break;
				case 105:
					k0 = 65;
					break;
				case 106:
					k0 = 1;
					break;
				case 107:
					k0 = 231;
					break;
				case 108:
					k0 = 177;
					break;
				case 109:
					k0 = 209;
					break;
				case 110:
					k0 = 53;
					break;
				case 111:
					k0 = 152;
					break;
				case 112:
					k0 = 181;
					break;
				case 113:
					k0 = 33;
					break;
				case 114:
					k0 = 146;
					break;
				case 115:
					k0 = 244;
					break;
				case 116:
					k0 = 213;
					break;
				case 117:
					k0 = 104;
					break;
				case 118:
					k0 = 43;
					break;
				case 119:
					k0 = 116;
					break;
				case 120:
					k0 = 122;
					break;
				case 121:
					k0 = 42;
					break;
				case 122:
					k0 = 194;
					break;
				case 123:
					k0 = 6;
					break;
				case 124:
					k0 = 168;
					break;
				case 125:
					k0 = 178;
					break;
				case 126:
					k0 = 114;
					break;
				case 127:
					k0 = 121;
					break;
				case 128:
					k0 = 133;
					break;
				case 129:
					k0 = 245;
					break;
				case 130:
					k0 = 105;
					break;
				case 131:
					k0 = 203;
					break;
				case 132:
					k0 = 237;
					break;
				case 133:
					k0 = 162;
					break;
				case 134:
					k0 = 70;
					break;
				case 135:
					k0 = 81;
					break;
				case 136:
					k0 = 242;
					break;
				case 137:
					k0 = 215;
					break;
				case 138:
					k0 = 112;
					break;
				case 139:
					k0 = 128;
					break;
				case 140:
					k0 = 249;
					break;
				case 141:
					k0 = 54;
					break;
				case 142:
					k0 = 166;
					break;
				case 143:
					k0 = 171;
					break;
				case 144:
					k0 = 207;
					break;
				case 145:
					k0 = 214;
					break;
				case 146:
					k0 = 100;
					break;
				case 147:
					k0 = 87;
					break;
				case 148:
					k0 = 126;
					break;
				case 149:
					k0 = 225;
					break;
				case 150:
					k0 = 226;
					break;
				case 151:
					k0 = 83;
					break;
				case 152:
					k0 = 14;
					break;
				case 153:
					k0 = 174;
					break;
				case 154:
					k0 = 113;
					break;
				case 155:
					k0 = 8;
					break;
				case 156:
					k0 = 9;
					break;
				case 157:
					k0 = 88;
					break;
				case 158:
					k0 = 55;
					break;
				case 159:
					k0 = 143;
					break;
				case 160:
					k0 = 36;
					break;
				case 161:
					k0 = 197;
					break;
				case 162:
					k0 = 7;
					break;
				case 163:
					k0 = 24;
					break;
				case 164:
					k0 = 56;
					break;
				case 165:
					k0 = 73;
					break;
				case 166:
					k0 = 94;
					break;
				case 167:
					k0 = 108;
					break;
				case 168:
					k0 = 38;
					break;
				case 169:
					k0 = 95;
					break;
				case 170:
					k0 = 75;
					break;
				case 171:
					k0 = 251;
					break;
				case 172:
					k0 = 51;
					break;
				case 173:
					k0 = 248;
					break;
				case 174:
					k0 = 134;
					break;
				case 175:
					k0 = 154;
					break;
				case 176:
					k0 = 173;
					break;
				case 177:
					k0 = 117;
					break;
				case 178:
					k0 = 187;
					break;
				case 179:
					k0 = 26;
					break;
				case 180:
					k0 = 252;
					break;
				case 181:
					k0 = 19;
					break;
				case 182:
					k0 = 170;
					break;
				case 183:
					k0 = 101;
					break;
				case 184:
					k0 = 219;
					break;
				case 185:
					k0 = 247;
					break;
				case 186:
					k0 = 102;
					break;
				case 187:
					k0 = 186;
					break;
				case 188:
					k0 = 240;
					break;
				case 189:
					k0 = 61;
					break;
				case 190:
					k0 = 82;
					break;
				case 191:
					k0 = 98;
					break;
				case 192:
					k0 = 192;
					break;
				case 193:
					k0 = 139;
					break;
				case 194:
					k0 = 221;
					break;
				case 195:
					k0 = 71;
					break;
				case 196:
					k0 = 57;
					break;
				case 197:
					k0 = 253;
					break;
				case 198:
					k0 = 124;
					break;
				case 199:
					k0 = 15;
					break;
				case 200:
					k0 = 46;
					break;
				case 201:
					k0 = 66;
					break;
				case 202:
					k0 = 243;
					break;
				case 203:
					k0 = 135;
					break;
				case 204:
					k0 = 222;
					break;
				case 205:
					k0 = 111;
					break;
				case 206:
					k0 = 74;
					break;
				case 207:
					k0 = 151;
					break;
				case 208:
					k0 = 158;
					break;
				case 209:
					k0 = 41;
					break;
				case 210:
					k0 = 234;
					break;
				case 211:
					k0 = 191;
					break;
				case 212:
					k0 = 161;
					break;
				case 213:
					k0 = 89;
					break;
				case 214:
					k0 = 32;
					break;
				case 215:
					k0 = 189;
					break;
				case 216:
					k0 = 156;
					break;
				case 217:
					k0 = 201;
					break;
				case 218:
					k0 = 12;
					break;
				case 219:
					k0 = 205;
					break;
				case 220:
					k0 = 131;
					break;
				case 221:
					k0 = 159;
					break;
				case 222:
					k0 = 127;
					break;
				case 223:
					k0 = 235;
					break;
				case 224:
					k0 = 106;
					break;
				case 225:
					k0 = 10;
					break;
				case 226:
					k0 = 145;
					break;
				case 227:
					k0 = 60;
					break;
				case 228:
					k0 = 132;
					break;
				case 229:
					k0 = 182;
					break;
				case 230:
					k0 = 254;
					break;
				case 231:
					k0 = 216;
					break;
				case 232:
					k0 = 45;
					break;
				case 233:
					k0 = 153;
					break;
				case 234:
					k0 = 217;
					break;
				case 235:
					k0 = 232;
					break;
				case 236:
					k0 = 72;
					break;
				case 237:
					k0 = 84;
					break;
				case 238:
					k0 = 27;
					break;
				case 239:
					k0 = 21;
					break;
				case 240:
					k0 = 39;
					break;
				case 241:
					k0 = 137;
					break;
				case 242:
					k0 = 20;
					break;
				case 243:
					k0 = 64;
					break;
				case 244:
					k0 = 246;
					break;
				case 245:
					k0 = 78;
					break;
				case 246:
					k0 = 140;
					break;
				case 247:
					k0 = 40;
					break;
				case 248:
					k0 = 183;
					break;
				case 249:
					k0 = 29;
					break;
				case 250:
					k0 = 195;
					break;
				case 251:
					k0 = 48;
					break;
				case 252:
					k0 = 23;
					break;
				case 253:
					k0 = 255;
					break;
				case 254:
					k0 = 22;
					break;
				default:
					k0 = 34;
					break;
			}
			int k = k0;
			// Two starting bytes come from ctr XOR offset: its low byte and its second byte, each
			// reduced by k0 modulo 256. For example, low byte 0x10 with k0 = 0x20 gives -16, which
			// the check below turns into 240.
			int key = ctr ^ offset;
			int c = key & 0xff;
			int c0 = c - k;
			if (c0 < 0) {
				c0 += 0x100;
			}
			int c1 = ((key & 0xffff) >>> 8) - k;
			if (c1 < 0) {
				c1 += 0x100;
			}
			// Even positions use c0 and odd positions use c1. After each char, its running byte is
			// rotated right by 3 within 8 bits and XORed with the decoded char. For example, c =
			// 0x01 rotates to 0x20, and & 0xff keeps only the low byte.
			for (int i = 0; i < ca.length; ++i) {
				if (i % 2 != 0) {
					ca[i] ^= c1;
					c1 = ((c1 >>> 3 | c1 << 5) ^ ca[i]) & 0xff;
				} else {
					ca[i] ^= c0;
					c0 = ((c0 >>> 3 | c0 << 5) ^ ca[i]) & 0xff;
				}
			}
			// The result is interned and stored, so later calls for this slot return the same
			// String instance.
			z.decryptedStrings[index] = new String(ca).intern();
		}
		return z.decryptedStrings[index];
	}

	/**
	 * Decodes one chunk of the string table with the given key.
	 */
	private static String decodeChunk(String chunk, int key) {
		// The do-while runs its body before testing, so the chunk must hold at least one char.
		char[] ca = chunk.toCharArray();
		int i = 0;
		do {
			int mask;
			switch (i % 7) {
				case 0:
					mask = 49;
					break;
				case 1:
					mask = 43;
					break;
				case 2:
					mask = 67;
					break;
				case 3:
					mask = 31;
					break;
				case 4:
					mask = 38;
					break;
				case 5:
					mask = 5;
					break;
				default:
					mask = 65;
					break;
			}
			// Each char is XORed with key XOR a mask that cycles through seven values by position.
			// For example, position 8 uses mask 43, and with key 29 that gives 29 ^ 43 = 54.
			ca[i] = (char) (ca[i] ^ (key ^ mask));
			i++;
		} while (i < ca.length);
		return new String(ca).intern();
	}

	/**
	 * The unchecked cast to T is erased at run time, so any Throwable, checked or not, is thrown
	 * as is without a throws clause. The RuntimeException return type lets callers write throw
	 * sneakyThrow(t) so that the compiler sees the path end.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	static {
		// the table is stored as length-prefixed chunks in two parts with different keys
		String[] strings = new String[31];
		// Each pass reads length-prefixed chunks. The first chunk length is fixed, i starts at -1
		// so the increment lands on the chunk start, and after each chunk the char at i gives the
		// next length. For example, a first length of 31 reads chars 0 to 30, takes the next
		// length from char 31, and starts the next chunk at 32.
		int count = 0;
		String data = "";
		int dataLen = "".length();
		int chunkLen = 31;
		int i = -1;
		while (true) {
			i++;
			strings[count++] = decodeChunk(data.substring(i, i + chunkLen), 29);
			if ((i += chunkLen) >= dataLen) {
				break;
			}
			chunkLen = data.charAt(i);
		}
		// The second pass restarts the index and appends to the same array through count, with its
		// own first length of 26 and chunk key 7 instead of 29.
		data = "";
		dataLen = "".length();
		chunkLen = 26;
		i = -1;
		while (true) {
			i++;
			strings[count++] = decodeChunk(data.substring(i, i + chunkLen), 7);
			if ((i += chunkLen) >= dataLen) {
				break;
			}
			chunkLen = data.charAt(i);
		}
		// The two arrays are assigned here, after both passes, and they have equal size so every
		// index decodeString computes addresses both.
		encryptedStrings = strings;
		decryptedStrings = new String[31];
	}
}
