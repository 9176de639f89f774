/*
 * Moves the tutorial's guide entity in a straight line between two poses as progress goes from 0
 * to 1. The constructor adds tutorial.origin to both positions, plus one block on Y, and yaw and
 * pitch are interpolated along with them.
 */
package com.dalbenia.client.shop;

final class CameraPath implements StepAction {
    private float startX, startY, startZ, startPitch, startYaw, endX, endY, endZ, endPitch, endYaw;
    private TutorialManager tutorial;

    /**
     * Each pose's parameters take yaw before pitch, although the field list names pitch first.
     */
    public CameraPath(TutorialManager tutorial, float startX, float startY, float startZ, float startYaw,
                      float startPitch, float endX, float endY, float endZ, float endYaw, float endPitch) {
        this.tutorial = tutorial;
        this.startX = startX + tutorial.origin.func_177958_n();
        this.startY = startY + 1 + tutorial.origin.func_177956_o();
        this.startZ = startZ + tutorial.origin.func_177952_p();
        this.startPitch = startPitch;
        // Negative yaw gets 360 added once, and the end yaw is taken within 180 degrees of the
        // start, so 173 to -150 becomes 173 to 210, a 37 degree turn instead of 323, and 5 to -5
        // is a 10 degree turn.
        this.startYaw = startYaw < 0f ? startYaw + 360f : startYaw;
        this.endX = endX + tutorial.origin.func_177958_n();
        this.endY = endY + 1 + tutorial.origin.func_177956_o();
        this.endZ = endZ + tutorial.origin.func_177952_p();
        this.endPitch = endPitch;
        this.endYaw = this.startYaw + ((endYaw - this.startYaw) % 360f + 540f) % 360f - 180f;
    }

    @Override
    public final void apply(float progress) {
        // Progress is not clamped, so values above 1 carry on past the end pose. Y gains another
        // 0.5, so a start Y of 79 is placed at 80.5 at progress 0.
        float x = startX + progress * (endX - startX);
        float y = startY + progress * (endY - startY) + 0.5f;
        float z = startZ + progress * (endZ - startZ);
        float yaw = startYaw + progress * (endYaw - startYaw);
        float pitch = startPitch + progress * (endPitch - startPitch);
        tutorial.guideEntity.func_70080_a(x, y, z, yaw, pitch);
    }
}
