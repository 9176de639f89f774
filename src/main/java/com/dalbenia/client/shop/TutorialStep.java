/*
 * Holds one tutorial step's length in ticks, the action animated over it, its text lines and a box
 * size.
 */
package com.dalbenia.client.shop;

final class TutorialStep {
    int durationTicks;
    StepAction action;
    TutorialLine[] lines;
    /**
     * The 80 by 40 default is overridden only by the longer constructor.
     */
    public float boxWidth = 80f;
    public float boxHeight = 40f;

    public TutorialStep(TutorialManager tutorial, int seconds, StepAction action, float boxWidth, float boxHeight,
                        TutorialLine... lines) {
        // A second is 20 ticks, so 5 gives 100 ticks.
        this.durationTicks = seconds * 20;
        this.action = action;
        this.lines = lines;
        this.boxWidth = boxWidth;
        this.boxHeight = boxHeight;
    }

    public TutorialStep(TutorialManager tutorial, int seconds, StepAction action, TutorialLine... lines) {
        this.durationTicks = seconds * 20;
        this.action = action;
        this.lines = lines;
    }
}
