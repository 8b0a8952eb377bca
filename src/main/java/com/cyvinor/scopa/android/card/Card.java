/*
 * Holds one card's suit, value, position and texture, and computes two scores from suit and value
 * when it is built; a tap counts only when touchDown on the card is followed by touchUp on the
 * card.
 */
package com.cyvinor.scopa.android.card;

import com.badlogic.gdx.graphics.g2d.g;
import com.badlogic.gdx.math.f;
import com.badlogic.gdx.math.h;

public class Card
{
	public enum Suit
	{
		ORI,
		COPPE,
		SPADE,
		BASTONI
	}
	
	public h position;
	public int value;
	public Suit suit;
	public g texture;
	public int weight;
	private f bounds;
	private boolean pressed = false;
	public int primieraValue;
	
	public Card(Suit suit, int value, float x, float y, g texture)
	{
		this.suit = suit;
		this.value = value;
		this.position = new h(x, y);
		this.texture = texture;
		this.bounds = new f(0, 0, texture.b(), texture.a());
		// Both scores read suit and value, so they must run after those fields are set.
		this.primieraValue = computePrimieraValue();
		this.weight = computeWeight();
	}
	
	// Seven of ORI counts 7, other ORI cards 3, plus a bonus by value
	private int computeWeight() {
		int weight = 0;
		if (this.suit == Suit.ORI)
		{
			if (this.value == 7)
			{
				weight += 4;
			}
			weight += 3;
		}
		switch (this.value)
		{
			case 1:
				weight += 2;
				break;
			case 2:
			case 3:
			case 4:
			case 5:
			case 8:
			case 9:
			case 10:
				weight += 1;
				break;
			case 6:
				weight += 4;
				break;
			case 7:
				weight += 8;
				break;
		}
		return weight;
	}

	/**
	 * Example: a 7 gives 21 and an 8, 9 or 10 gives 10; any value outside 1 to 10 gives 0.
	 */
	private int computePrimieraValue() {
		switch (this.value)
		{
			case 1:
				return 16;
			case 2:
				return 12;
			case 3:
				return 13;
			case 4:
				return 14;
			case 5:
				return 15;
			case 6:
				return 18;
			case 7:
				return 21;
			case 8:
			case 9:
			case 10:
				return 10;
		}
		return 0;
	}

	public boolean touchDown(int x, int y) 
	{
		// The bounds are built with zero offsets, so the touch point is shifted by the card's
		// position before it is tested.
		float relativeX = x - this.position.a;
		float relativeY = y - this.position.b;
		if (this.bounds.a(relativeX, relativeY))
		{
			this.pressed = true;
			return true;
		}
		return false;
	}

	public boolean touchUp(int x, int y) 
	{
		float relativeX = x - this.position.a;
		float relativeY = y - this.position.b;
		if (this.bounds.a(relativeX, relativeY) && this.pressed)
		{
			this.pressed = false;
			return true;
		}
		// Every release clears the press, so a touch that starts on the card and ends off it
		// returns false.
		this.pressed = false;
		return false;
	}
}
