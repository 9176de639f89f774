package com.dalbenia.client.shop;

/**
 * One text line of a tutorial step. TutorialScreen centres it at x from the middle of the step's
 * box, y pixels below the top of the step's text.
 */
final class TutorialLine {
	String text;
	int x;
	int y;
	int color;

	public TutorialLine(TutorialManager tutorial, String text, int x, int y, int color) {
		this.text = text;
		this.x = x;
		this.y = y;
		this.color = color;
	}
}
