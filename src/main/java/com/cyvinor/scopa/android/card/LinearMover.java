/*
 * Moves a sprite's position in a straight line from a start point to an end point over a fixed
 * number of calls, one step per call; stepDelayed first waits out delay calls and then moves the
 * same way.
 */
package com.cyvinor.scopa.android.card;

import com.badlogic.gdx.graphics.g2d.g;
import com.badlogic.gdx.math.h;

public class LinearMover
{
	public g sprite;
	public h position;
	public h end;
	public boolean moving = false;
	private h step;
	private h direction;
	public int delay;
	
	public LinearMover(float x1, float y1, float x2, float y2, g sprite, int ticks)
	{
		this.position = new h(x1, y1);
		this.end = new h(x2, y2);
		// Each step is the distance divided by ticks; for example, 0 to 10 over 4 ticks gives 2.5
		// and reaches the end on the fourth step.
		this.step = new h((x2 - x1) / ticks, (y2 - y1) / ticks);
		direction = new h(Math.signum(x2 - x1), Math.signum(y2 - y1));
		this.sprite = sprite;
		this.moving = true;

	}
	
	public boolean step()
	{
		if (this.position.a != this.end.a)
		{
			this.position.a += step.a;
			// Once a step reaches or passes the end in the axis's direction, the position snaps to
			// the end, so float rounding can't overshoot it or miss it exactly.
			if (this.position.a >= this.end.a && this.direction.a > 0) 
				this.position.a = this.end.a;
			if (this.position.a <= this.end.a && this.direction.a < 0) 
				this.position.a = this.end.a;
		}
		
		// An axis already at its end is skipped, so an axis with zero distance never moves.
		if (this.position.b != this.end.b)
		{
			
			this.position.b += step.b;
			if (this.position.b >= this.end.b && this.direction.b > 0) 
				this.position.b = this.end.b;
			if (this.position.b <= this.end.b && this.direction.b < 0) 
				this.position.b = this.end.b;
		}
		
		return this.position.a == this.end.a && this.position.b == this.end.b;
	}
	
	public boolean stepDelayed()
	{
		if (this.delay <= 0)
		{
			
			if (this.position.a != this.end.a)
			{
				this.position.a += step.a;
				if (this.position.a >= this.end.a && this.direction.a > 0) 
					this.position.a = this.end.a;
				if (this.position.a <= this.end.a && this.direction.a < 0) 
					this.position.a = this.end.a;
			}
			
			if (this.position.b != this.end.b)
			{
				
				this.position.b += step.b;
				if (this.position.b >= this.end.b && this.direction.b > 0) 
					this.position.b = this.end.b;
				if (this.position.b <= this.end.b && this.direction.b < 0) 
					this.position.b = this.end.b;
			}
		}
		else
		{
			// A waiting call only lowers delay and moves nothing; at the default delay of 0 this
			// method acts like step.
			this.delay -= 1;
		}
		return this.position.a == this.end.a && this.position.b == this.end.b;
	}
}
