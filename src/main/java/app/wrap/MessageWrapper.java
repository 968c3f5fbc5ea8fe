/*
 * Forwards every MessageInfo call to a wrapped message, so a wrapper reads exactly like its
 * delegate. The delegate must be non-null before any getter, equals or hashCode is used. The
 * public delegate field can be reassigned, and every later call then reads the new message.
 */
package app.wrap;

import de.talnolor.data.TalnolorDataTypes;
import app.data.Identity;
import app.data.MessageInfo;

import de.talnolor.data.TalnolorDataTypes.MessageStyleType;

import java.util.Set;

public class MessageWrapper implements MessageInfo {
    public MessageInfo delegate;

    @Override
    public String getText() {
        return this.delegate.getText();
    }

    @Override
    public String getShortText() {
        return this.delegate.getShortText();
    }

    @Override
    public String getText(int i) {
        // Index-taking getters pass the index through unchanged, so the valid range is whatever
        // the delegate accepts.
        return this.delegate.getText(i);
    }

    @Override
    public String getShortText(int i) {
        return this.delegate.getShortText(i);
    }

    @Override
    public String getLead() {
        return this.delegate.getLead();
    }

    @Override
    public int getPriority() {
        return this.delegate.getPriority();
    }

    @Override
    public int getFromIndex() {
        return this.delegate.getFromIndex();
    }

    public boolean equals(Object obj) {
        // Equality is the delegate's equals applied to the other object as given, so whether a
        // second wrapper counts as equal depends on the delegate's own equals.
        boolean ret = this.delegate.equals(obj);
        if (ret && (obj instanceof MessageWrapper)) {
            MessageWrapper other = (MessageWrapper) obj;
        }
        return ret;
    }

    @Override
    public int hashCode() {
        // Uses the delegate's hash, so a wrapper and its delegate hash alike.
        return this.delegate.hashCode();
    }

    public MessageWrapper(MessageInfo delegate) {
        this.delegate = delegate;
    }

    @Override
    public TalnolorDataTypes.MessageStyleType getStyleType() {
        return this.delegate.getStyleType();
    }

    @Override
    public String getIconName() {
        return this.delegate.getIconName();
    }

    @Override
    public int getCategory() {
        return this.delegate.getCategory();
    }

    @Override
    public int getToIndex() {
        return this.delegate.getToIndex();
    }

    @Override
    public String getCode() {
        return this.delegate.getCode();
    }

    @Override
    public boolean isVisible() {
        return this.delegate.isVisible();
    }

    @Override
    public Identity getIdentity() {
        return this.delegate.getIdentity();
    }

    @Override
    public Set<String> getTags() {
        return this.delegate.getTags();
    }

    @Override
    public String getHeadline() {
        return this.delegate.getHeadline();
    }

    @Override
    public String getReference() {
        return this.delegate.getReference();
    }

    @Override
    public int getUrlCount() {
        return this.delegate.getUrlCount();
    }

    @Override
    public String getUrl(int index) {
        // Pair this with getUrlText using the same index; both go to the delegate.
        return this.delegate.getUrl(index);
    }

    @Override
    public String getUrlText(int index) {
        return this.delegate.getUrlText(index);
    }

    @Override
    public boolean isGlobal() {
        return this.delegate.isGlobal();
    }

    @Override
    public int getColor() {
        return this.delegate.getColor();
    }
}
