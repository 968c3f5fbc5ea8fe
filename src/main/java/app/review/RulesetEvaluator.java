package app.review;

import android.database.sqlite.SQLiteDatabase;

/**
 * Implements the logic to determine if the review prompt should be shown.
 */
public abstract class RulesetEvaluator {

    /**
     * Implements the logic to determine if the review prompt should be shown.
     * @param database Database to query for the rule check
     * @param manager ReviewPromptManager requesting the check
     * @return True if the prompt should be shown
     */
    public abstract boolean evaluate(SQLiteDatabase database, ReviewPromptManager manager);

    /**
     * Never allows the prompt, whatever the database holds.
     */
    public static class DisabledRulesetEvaluator extends RulesetEvaluator {
        @Override
        public boolean evaluate(SQLiteDatabase db, ReviewPromptManager manager) {
            return false;
        }
    }
}
