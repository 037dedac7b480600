/*
 * Turns one raw TextBox into the auth object exposed through DeferrableAuth, plus the selection
 * and multi-factor state used while it is answered. The constructor copies scalar fields, wraps
 * each raw button, text box and name-value entry in a typed object, then reads the multi-factor
 * section, which decides which flags and helpers are set. All buttons share one ButtonSelector, so
 * picking one deselects the rest and stores it as the current call to action; the has* predicates
 * combine that selection's active state with the multi-factor mode. Service details are looked up
 * through the NotifyListener on every call rather than stored.
 */
package com.fensatia.sdk.internal;

import com.fensatia.sdk.AuthCategory;
import com.fensatia.sdk.MultiFactorType;
import com.fensatia.sdk.NameValue;
import com.fensatia.sdk.callstoaction.DeferrableAuth;

import java.lang.String;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class DeferrableAuthImpl implements DeferrableAuth {
    // Opaque-predicate counters; the branches that test them are never meant to be taken.
    private static int branchState = 1;
    private static int branchSeed;

    private final String authId;
    /**
     * Built once in the constructor and wrapped unmodifiable; every element is an
     * InitiateCallToActionCallback, which the casts in hasButtonsLabel and ButtonSelector depend
     * on.
     */
    private final List<com.fensatia.sdk.Button> buttons;
    private final AuthCategory category;
    private final String headline;
    private final String id;
    private final List<NameValue> nameValues;
    private final List<com.fensatia.sdk.TextBox> textBoxes;
    private final long timestamp;
    private final String text, title;

    /**
     * biometricTextBoxes and secureSession each mark one multi-factor branch of the constructor;
     * buttonsEnabled can only become true in those same two branches; nameValuesSet stays false
     * until markNameValuesSet.
     */
    private boolean buttonsEnabled, biometricTextBoxes, secureSession, nameValuesSet;
    /**
     * Current selection, null until ButtonSelector reports a button; written only through
     * setCallToAction.
     */
    private InitiateCallToActionCallback callToAction;
    /**
     * Set only for app multi-factor content, keyed by this auth's id; null in every other mode.
     */
    private CallToActionType callToActionType;
    private NotifyListener listener;
    private String biometricStatus;

    private CallToActionSyncListener syncListener;
    /**
     * Created only for app PIN content; null otherwise.
     */
    private AppPinHandler selectedButtonHolder;
    private AlphaSetting alpha;
    private MultiFactorCallback multiFactorCallback;
    /**
     * Stays NO_MULTI_FACTOR unless the constructor finds one of the three recognised multi-factor
     * sections.
     */
    private MultiFactorType multiFactorType = MultiFactorType.NO_MULTI_FACTOR;

    /**
     * Static accessor through which the inner ButtonSelector reads the owning instance's buttons.
     */
    static List<com.fensatia.sdk.Button> buttonsOf(DeferrableAuthImpl auth) {
        int n = branchSeed + 57;
        branchState = n % 128;
        int n2 = n % 2;
        List<com.fensatia.sdk.Button> list = auth.buttons;
        if (n2 == 0) {
            ((DeferrableAuthImpl) null).baseHashCode();
            throw null;
        }
        return list;
    }

    /**
     * Stores the callback as the given auth's selection and returns the same callback;
     * ButtonSelector calls it after deselecting the other buttons.
     */
    static InitiateCallToActionCallback setCallToAction(DeferrableAuthImpl auth, InitiateCallToActionCallback callToAction) {
        int n = branchState + 83;
        int n2 = branchSeed = n % 128;
        int n3 = n % 2;
        auth.callToAction = callToAction;
        int n4 = n2 + 47;
        branchState = n4 % 128;
        if (n4 % 2 == 0) {
            ((DeferrableAuthImpl) null).baseHashCode();
            throw null;
        }
        return callToAction;
    }

    /**
     * box and box.body must be non-null, as both are dereferenced directly; a null buttons,
     * textBoxes or nameValues array yields an empty list instead of failing.
     */
    public DeferrableAuthImpl(TextBox box, NotifyListener listener, String biometricStatus) {
        this.headline = box.headline;
        this.id = box.id;
        this.category = AuthCategory.fromString(box.category);
        this.title = box.body.title;
        this.text = box.body.text;
        this.authId = box.body.authId;
        this.timestamp = box.timestamp;

        this.nameValuesSet = false;

        this.listener = listener;
        this.biometricStatus = biometricStatus;

        // One selector serves every button of this auth, which is what lets a selection on one
        // button clear the others and land in callToAction here.
        ButtonSelector selector = new ButtonSelector();
        List<com.fensatia.sdk.Button> buttons = new ArrayList<>();
        ButtonData[] buttonData = box.body.buttons;
        if (buttonData != null) {
            for (ButtonData button : buttonData) {
                buttons.add(new InitiateCallToActionCallback(button, selector));
            }
        }
        // The list is unmodifiable so callers cannot add or remove buttons, but the button objects
        // themselves still change state through selection and deselect.
        this.buttons = Collections.unmodifiableList(buttons);

        // Text boxes and name values follow the same pattern as buttons: each raw entry is
        // wrapped, and a null array gives an empty unmodifiable list.
        List<com.fensatia.sdk.TextBox> textBoxes = new ArrayList<>();
        TextBoxData[] textBoxData = box.body.textBoxes;
        if (textBoxData != null) {
            for (TextBoxData textBox : textBoxData) {
                textBoxes.add(new Region(textBox));
            }
        }
        this.textBoxes = Collections.unmodifiableList(textBoxes);

        List<NameValue> nameValues = new ArrayList<>();
        NameValueData[] nameValueData = box.body.nameValues;
        if (nameValueData != null) {
            for (NameValueData nameValue : nameValueData) {
                nameValues.add(new UserNotification(nameValue));
            }
        }
        this.nameValues = Collections.unmodifiableList(nameValues);

        // The sections are tried in the fixed order biometric, app multi-factor, app PIN, and only
        // the first one present is used; with no multiFactor object or none of the three, no flag
        // is set and the type stays NO_MULTI_FACTOR. This block comes after the three lists are
        // built because hasButtonsLabel reads them.
        MultiFactorContent content = box.body.multiFactor;
        if (content != null) {
            if (content.biometric != null) {
                MultiFactorContent.Biometric data = box.body.multiFactor.biometric;
                this.biometricTextBoxes = true;
                // The && short-circuits, so hasButtonsLabel runs only when the content allows
                // buttons; title and text must then be non-null, since it calls length() on them.
                this.buttonsEnabled = data.allowButtons && hasButtonsLabel();
                multiFactorType = MultiFactorType.BIOMETRIC;
            } else if (content.appMultiFactor != null) {
                // Uses this.id, already copied from the box above, together with the app
                // multi-factor's call-to-action data.
                this.callToActionType = new CallToActionType(this.id, box.body.multiFactor.appMultiFactor.callToActionData);
                multiFactorType = MultiFactorType.APP_MULTI_FACTOR;
            } else if (content.appPin != null) {
                MultiFactorContent.AppMultifactor pinArgs = content.appPin;
                // hasSecureSessionAction tests this flag later.
                this.secureSession = true;
                this.buttonsEnabled = pinArgs.allowButtons && hasButtonsLabel();
                this.selectedButtonHolder = new AppPinHandler(pinArgs);
                multiFactorType = MultiFactorType.APP_PIN;
            }
        }
    }

    /**
     * True only for a minimal layout: empty title, text shorter than 256 characters, no name
     * values, no text boxes, and exactly two buttons that need no input and carry the roles
     * positive and negative in either order. Example: empty title, 40-character text, buttons with
     * roles negative then positive gives true; roles positive and positive, a 256-character text
     * or a third button gives false.
     */
    private boolean hasButtonsLabel() {
        if (this.title.length() == 0 && this.text.length() < 256 && this.nameValues.size() == 0) {
            int n = branchSeed + 105;
            branchState = n % 128;
            if (n % 2 == 0) {
                int size = this.textBoxes.size();
                int n2 = 32 / 0;
                if (size != 0) {
                    return false;
                }
            } else if (this.textBoxes.size() != 0) {
                return false;
            }
            // Any button count other than two falls through to the final false.
            if (this.buttons.size() == 2) {
                if (!((InitiateCallToActionCallback) this.buttons.get(0)).requiresInput()
                        && !((InitiateCallToActionCallback) this.buttons.get(1)).requiresInput()) {
                    // Roles are compared with equals on the exact strings, so a differently cased
                    // role fails; getRole must not return null here.
                    boolean positiveFirst = this.buttons.get(0).getRole().equals("positive") && this.buttons.get(1).getRole().equals("negative");
                    boolean negativeFirst = this.buttons.get(0).getRole().equals("negative") && this.buttons.get(1).getRole().equals("positive");
                    // Returns true when either ordering holds; false only when neither does.
                    if (!positiveFirst) {
                        int n3 = branchSeed + 17;
                        branchState = n3 % 128;
                        int n4 = n3 % 2;
                        if (!negativeFirst) {
                            return false;
                        }
                    }
                    return true;
                }
                // A pair where either button requires input ends up here and then at the final
                // false.
                int n3 = branchSeed + 95;
                branchState = n3 % 128;
                int n4 = n3 % 2;
            }
        }
        return false;
    }

    @Override
    public String getId() {
        int n = branchSeed;
        int n2 = n + 77;
        branchState = n2 % 128;
        int n3 = n2 % 2;
        String str = id;
        int n4 = n + 23;
        branchState = n4 % 128;
        if (n4 % 2 == 0) {
            int n5 = 91 / 0;
        }
        return str;
    }

    @Override
    public long getTimestamp() {
        int n = branchState;
        int n2 = n + 63;
        branchSeed = n2 % 128;
        if (n2 % 2 != 0) {
            ((DeferrableAuthImpl) null).baseHashCode();
            throw null;
        }
        long timestamp = this.timestamp;
        n += 69;
        branchSeed = n % 128;
        int n3 = n % 2;
        return timestamp;
    }

    @Override
    public AuthCategory getCategory() {
        int n = branchSeed + 37;
        int n2 = branchState = n % 128;
        int n3 = n % 2;
        AuthCategory authCategory = category;
        int n4 = n2 + 43;
        branchSeed = n4 % 128;
        int n5 = n4 % 2;
        return authCategory;
    }

    @Override
    public String getServiceId() {
        int n = branchState + 55;
        branchSeed = n % 128;
        int n2 = n % 2;
        // Returns the title of the service model looked up through fingerprintListener, not this
        // auth's own title field.
        String title = fingerprintListener().getTitle();
        int n3 = branchState + 105;
        branchSeed = n3 % 128;
        if (n3 % 2 != 0) {
            int n4 = 52 / 0;
        }
        return title;
    }

    @Override
    public MultiFactorType getMultiFactorType() {
        int n = branchState + 123;
        branchSeed = n % 128;
        if (n % 2 != 0) {
            throw null;
        }
        return this.multiFactorType;
    }

    final boolean fingerprintValid() {
        int n = branchSeed + 77;
        branchState = n % 128;
        int n2 = n % 2;
        // Reports the validity of the looked-up service model, which is fetched anew on each call.
        boolean values = fingerprintListener().isValid();
        int n3 = branchSeed + 75;
        branchState = n3 % 128;
        if (n3 % 2 == 0) {
            throw null;
        }
        return values;
    }

    @Override
    public String getTitle() {
        int n = branchState + 41;
        branchSeed = n % 128;
        if (n % 2 != 0) {
            throw null;
        }
        return this.title;
    }

    @Override
    public String getText() {
        int n = branchSeed + 25;
        branchState = n % 128;
        if (n % 2 == 0) {
            ((DeferrableAuthImpl) null).baseHashCode();
            throw null;
        }
        return this.text;
    }

    @Override
    public List<com.fensatia.sdk.TextBox> getTextBoxes() {
        int n = branchSeed + 85;
        int n2 = n % 128;
        branchState = n2;
        if (n % 2 == 0) {
            throw null;
        }
        List<com.fensatia.sdk.TextBox> list = this.textBoxes;
        n2 += 109;
        branchSeed = n2 % 128;
        int n3 = n2 % 2;
        return list;
    }

    /**
     * False from construction until markNameValuesSet; nothing in this class clears it again.
     */
    public final boolean isNameValuesSet() {
        int n = branchSeed;
        int n2 = n + 39;
        branchState = n2 % 128;
        int n3 = n2 % 2;
        boolean bl = this.nameValuesSet;
        int n4 = n + 105;
        branchState = n4 % 128;
        if (n4 % 2 == 0) {
            int n5 = 98 / 0;
        }
        return bl;
    }

    @Override
    public List<NameValue> getNameValues() {
        int n = branchState;
        int n2 = n + 117;
        branchSeed = n2 % 128;
        if (n2 % 2 != 0) {
            throw null;
        }
        List<NameValue> list = this.nameValues;
        n += 39;
        branchSeed = n % 128;
        if (n % 2 != 0) {
            ((DeferrableAuthImpl) null).baseHashCode();
            throw null;
        }
        return list;
    }

    @Override
    public List<com.fensatia.sdk.Button> getButtons() {
        int n = branchState + 33;
        int n2 = branchSeed = n % 128;
        int n3 = n % 2;
        List<com.fensatia.sdk.Button> list = this.buttons;
        int n4 = n2 + 19;
        branchState = n4 % 128;
        if (n4 % 2 == 0) {
            throw null;
        }
        return list;
    }

    /**
     * Null until some button has been selected through ButtonSelector.
     */
    public final InitiateCallToActionCallback getSelectedCallToAction() {
        int n = branchSeed + 81;
        int n2 = branchState = n % 128;
        int n3 = n % 2;
        InitiateCallToActionCallback initiateCallToActionCallback = this.callToAction;
        int n4 = n2 + 69;
        branchSeed = n4 % 128;
        int n5 = n4 % 2;
        return initiateCallToActionCallback;
    }

    /**
     * Returns the same object as getSelectedCallToAction, typed as the public Button.
     */
    @Override
    public com.fensatia.sdk.Button getSelectedButton() {
        int n = branchState + 125;
        branchSeed = n % 128;
        if (n % 2 != 0) {
            getSelectedCallToAction();
            throw null;
        }
        return getSelectedCallToAction();
    }

    /**
     * True only for app multi-factor content, where callToActionType is non-null, with a selected
     * button that reports itself active; no selection gives false. Because the constructor sets at
     * most one of callToActionType, biometricTextBoxes and secureSession, at most one of this
     * method, hasInitiatedCallToAction and hasSecureSessionAction can be true.
     */
    final boolean hasSecureSessionCallToAction() {
        if (this.callToActionType != null) {
            int n = branchSeed;
            int n2 = n + 117;
            branchState = n2 % 128;
            if (n2 % 2 == 0) {
                ((DeferrableAuthImpl) null).baseHashCode();
                throw null;
            }
            InitiateCallToActionCallback initiateCallToActionCallback = this.callToAction;
            if (initiateCallToActionCallback != null) {
                n += 37;
                branchState = n % 128;
                if (n % 2 == 0) {
                    initiateCallToActionCallback.isActive();
                    ((DeferrableAuthImpl) null).baseHashCode();
                    throw null;
                }
                if (initiateCallToActionCallback.isActive()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The same active-selection test as hasSecureSessionCallToAction, gated on biometric content
     * instead.
     */
    final boolean hasInitiatedCallToAction() {
        int n = branchSeed + 75;
        branchState = n % 128;
        int n2 = n % 2;
        if (this.biometricTextBoxes) {
            InitiateCallToActionCallback initiateCallToActionCallback = this.callToAction;
            if (initiateCallToActionCallback != null && initiateCallToActionCallback.isActive()) {
                int n3 = branchSeed + 61;
                branchState = n3 % 128;
                int n4 = n3 % 2;
                return true;
            }
        }
        return false;
    }

    /**
     * The same active-selection test, gated on app PIN content through secureSession.
     */
    final boolean hasSecureSessionAction() {
        if (this.secureSession) {
            int n = branchSeed + 55;
            branchState = n % 128;
            int n2 = n % 2;
            InitiateCallToActionCallback initiateCallToActionCallback = this.callToAction;
            if (initiateCallToActionCallback != null && initiateCallToActionCallback.isActive()) {
                int n3 = branchState + 31;
                int n4 = branchSeed = n3 % 128;
                int n5 = n3 % 2;
                int n6 = n4 + 19;
                branchState = n6 % 128;
                int n7 = n6 % 2;
                return true;
            }
        }
        return false;
    }

    /**
     * False unless the constructor took the biometric or app PIN branch with allowButtons set and
     * hasButtonsLabel passed.
     */
    public final boolean isButtonsEnabled() {
        int n = branchState;
        int n2 = n + 123;
        branchSeed = n2 % 128;
        int n3 = n2 % 2;
        boolean bl = this.buttonsEnabled;
        int n4 = n + 93;
        branchSeed = n4 % 128;
        if (n4 % 2 != 0) {
            int n5 = 31 / 0;
        }
        return bl;
    }

    /**
     * Null unless the content carried an app multi-factor section.
     */
    public final CallToActionType callToActionType() {
        int n = branchState + 115;
        branchSeed = n % 128;
        if (n % 2 != 0) {
            ((DeferrableAuthImpl) null).baseHashCode();
            throw null;
        }
        return this.callToActionType;
    }

    /**
     * Plain slot with no side effects; getSyncListener returns whatever was last stored, null at
     * first.
     */
    final void setSyncListener(CallToActionSyncListener callToActionSyncListener) {
        int n = branchState + 103;
        int n2 = branchSeed = n % 128;
        int n3 = n % 2;
        this.syncListener = callToActionSyncListener;
        int n4 = n2 + 21;
        branchState = n4 % 128;
        if (n4 % 2 == 0) {
            int n5 = 45 / 0;
        }
    }

    final CallToActionSyncListener getSyncListener() {
        int n = branchState + 119;
        branchSeed = n % 128;
        if (n % 2 != 0) {
            throw null;
        }
        return this.syncListener;
    }

    /**
     * Null until setAlpha is called.
     */
    final AlphaSetting getAlpha() {
        int n = branchState + 35;
        int n2 = branchSeed = n % 128;
        int n3 = n % 2;
        AlphaSetting alphaSetting = this.alpha;
        int n4 = n2 + 123;
        branchState = n4 % 128;
        int n5 = n4 % 2;
        return alphaSetting;
    }

    public final void setAlpha(AlphaSetting alphaSetting) {
        int n = branchState + 111;
        int n2 = n % 128;
        branchSeed = n2;
        int n3 = n % 2;
        this.alpha = alphaSetting;
        if (n3 != 0) {
            int n4 = 61 / 0;
        }
        n2 += 97;
        branchState = n2 % 128;
        int n4 = n2 % 2;
    }

    /**
     * Non-null only for app PIN content.
     */
    public final AppPinHandler getSelectedButtonHolder() {
        int n = branchState + 107;
        int n2 = n % 128;
        branchSeed = n2;
        AppPinHandler appPinHandler;
        if (n % 2 != 0) {
            appPinHandler = this.selectedButtonHolder;
            int n3 = 47 / 0;
        } else {
            appPinHandler = this.selectedButtonHolder;
        }
        n2 += 93;
        branchState = n2 % 128;
        int n3 = n2 % 2;
        return appPinHandler;
    }

    /**
     * One-way switch: there is no matching method that resets the flag.
     */
    public final void markNameValuesSet() {
        int n = branchState;
        int n2 = n + 105;
        branchSeed = n2 % 128;
        int n3 = n2 % 2;
        this.nameValuesSet = true;
        int n4 = n + 107;
        branchSeed = n4 % 128;
        int n5 = n4 % 2;
    }

    @Override
    public final String toString() {
        // Leaves out headline, category, authId and multi-factor state; the three lists print
        // through their elements' toString.
        String string = "Auth{id='" + this.id + '\'' + ", title='" + this.title + '\'' + ", text='" + this.text + '\'' + ", nameValues=" + this.nameValues + ", buttons=" + this.buttons + ", textBoxes=" + this.textBoxes + ", timestamp=" + this.timestamp + '}';
        int n = branchState + 53;
        branchSeed = n % 128;
        int n2 = n % 2;
        return string;
    }

    /**
     * The service comes from the NotifyListener keyed by biometricStatus. The result may differ
     * between calls if the NotifyListener's mapping changes.
     */
    final ServiceModel fingerprintListener() {
        int n = branchState + 39;
        branchSeed = n % 128;
        int n2 = n % 2;
        // Requires a non-null NotifyListener from the constructor, which does not check it; a null
        // one makes this call throw NullPointerException.
        ServiceModel fingerprintListener = this.listener.valueOf(this.biometricStatus);
        int n3 = branchState + 43;
        branchSeed = n3 % 128;
        int n4 = n3 % 2;
        return fingerprintListener;
    }

    /**
     * Package-private access to the box's headline, which has no public getter here.
     */
    final String headline() {
        int n = branchSeed + 123;
        int n2 = branchState = n % 128;
        int n3 = n % 2;
        String string = this.headline;
        int n4 = n2 + 43;
        branchSeed = n4 % 128;
        if (n4 % 2 != 0) {
            throw null;
        }
        return string;
    }

    /**
     * Null until setMultiFactorCallback is called; no constructor branch sets it.
     */
    public final MultiFactorCallback multiFactorCallback() {
        int n = branchSeed + 29;
        branchState = n % 128;
        if (n % 2 == 0) {
            ((DeferrableAuthImpl) null).baseHashCode();
            throw null;
        }
        return this.multiFactorCallback;
    }

    public final void setMultiFactorCallback(MultiFactorCallback multiFactorCallback) {
        int n = branchSeed;
        int n2 = n + 119;
        branchState = n2 % 128;
        int n3 = n2 % 2;
        this.multiFactorCallback = multiFactorCallback;
        int n4 = n + 95;
        branchState = n4 % 128;
        int n5 = n4 % 2;
    }

    /**
     * authId comes from the box body, while id comes from the box itself, so the two may differ.
     */
    final String getAuthIdValue() {
        int n = branchSeed + 85;
        int n2 = branchState = n % 128;
        int n3 = n % 2;
        String string = this.authId;
        int n4 = n2 + 3;
        branchSeed = n4 % 128;
        if (n4 % 2 != 0) {
            ((DeferrableAuthImpl) null).baseHashCode();
            throw null;
        }
        return string;
    }

    /**
     * Inner class so it can reach the owning auth; the constructor passes one instance to every
     * button it creates.
     */
    final class ButtonSelector implements ButtonSelectionListener {
        private static int selectorSeed;
        private static int selectorState = 1;

        private ButtonSelector() {
        }

        @Override
        public final void onButtonSelected(com.fensatia.sdk.Button button) {
            int n = selectorState + 23;
            selectorSeed = n % 128;
            Iterator<com.fensatia.sdk.Button> iterator;
            if (n % 2 != 0) {
                iterator = DeferrableAuthImpl.buttonsOf(DeferrableAuthImpl.this).iterator();
                int n2 = 5 / 0;
            } else {
                iterator = DeferrableAuthImpl.buttonsOf(DeferrableAuthImpl.this).iterator();
            }
            // Deselects every other button, compared by reference, and leaves the chosen one
            // untouched; the argument must be an InitiateCallToActionCallback, as it is cast
            // below.
            while (iterator.hasNext()) {
                int n2 = selectorSeed + 61;
                selectorState = n2 % 128;
                int n3 = n2 % 2;
                com.fensatia.sdk.Button button1 = iterator.next();
                if (button1 != button) {
                    int n4 = selectorSeed + 103;
                    selectorState = n4 % 128;
                    int n5 = n4 % 2;
                    ((InitiateCallToActionCallback) button1).deselect();
                }
                int n4 = selectorState + 81;
                selectorSeed = n4 % 128;
                int n5 = n4 % 2;
            }
            // The selection is recorded only after the others are cleared, so callToAction ends as
            // the chosen button.
            DeferrableAuthImpl.setCallToAction(DeferrableAuthImpl.this, (InitiateCallToActionCallback) button);
            int n2 = selectorSeed + 25;
            selectorState = n2 % 128;
            int n3 = n2 % 2;
        }
    }

    private int baseHashCode() {
        return super.hashCode();
    }

}
