/*
 * Called with a step's elapsed fraction, tick / durationTicks, on each update.
 */
package com.dalbenia.client.shop;

interface StepAction {
    void apply(float progress);
}
