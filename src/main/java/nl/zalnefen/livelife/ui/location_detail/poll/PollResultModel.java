/*
 * Mutable holder for one poll answer's result: its name, its share as a double, and whether the
 * current user chose it. The code sets no range on the percentage, so its scale, such as 0 to 1 or
 * 0 to 100, is up to the caller.
 */
package nl.zalnefen.livelife.ui.location_detail.poll;

public class PollResultModel {
    private double mPercentage;
    private String mPollAnswerName;
    private boolean mVotedByYou;

    public PollResultModel(double mPercentage, String mPollAnswerName, boolean mVotedByYou) {
        this.mPercentage = mPercentage;
        this.mPollAnswerName = mPollAnswerName;
        this.mVotedByYou = mVotedByYou;
    }

    public double getPercentage() {
        return mPercentage;
    }

    public void setPercentage(double mPercentage) {
        this.mPercentage = mPercentage;
    }

    public String getPollAnswerName() {
        return mPollAnswerName;
    }

    public void setPollAnswerName(String mPollAnswerName) {
        this.mPollAnswerName = mPollAnswerName;
    }

    public boolean isVotedByYou() {
        return mVotedByYou;
    }

    public void setVotedByYou(boolean mVotedByYou) {
        this.mVotedByYou = mVotedByYou;
    }
}
