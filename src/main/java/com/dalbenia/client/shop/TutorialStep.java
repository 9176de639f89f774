package com.dalbenia.client.shop;

final class TutorialStep {
    int durationTicks;
    StepAction action;
    TutorialLine[] lines;
    public float boxWidth = 80f;
    public float boxHeight = 40f;

    public TutorialStep(TutorialManager TutorialManager, int i, StepAction action, float boxWidth, float boxHeight,
                        TutorialLine... lines) {
        // i is in seconds at 20 ticks each, so 5 gives 100 ticks.
        this.durationTicks = i * 20;
        this.action = action;
        this.lines = lines;
        this.boxWidth = boxWidth;
        this.boxHeight = boxHeight;
    }

    /**
     * This keeps the default 80 by 40 box.
     */
    public TutorialStep(TutorialManager TutorialManager, int i, StepAction action, TutorialLine... lines) {
        this.durationTicks = i * 20;
        this.action = action;
        this.lines = lines;
    }
}
