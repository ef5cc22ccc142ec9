/*
 * Stores a 2D velocity whose components are clamped by setX, setY and the methods built on them to
 * plus or minus the per-axis max speed, 220 by default, while setVelocityIgnoringLimit skips the
 * clamp. NaN input is printed and dropped, leaving the old value.
 */
package era.libgdx.game.engine.gamedata.characters;

import java.io.Serializable;

public class GameCharacterVelocity extends GameData implements Serializable
{

	private static final long	serialVersionUID	= 1L;

	public GameCharacterVelocity()
	{
		
	}

	/**
	 * reset this velocity!
	 */
	public void stopMoving()
	{
		x = 0;
		y = 0;
	}

	/**
	 * Flip my velocity!
	 */
	public void reverse()
	{
		// Negation writes the fields directly, so no clamp or NaN check runs here.
		x *= -1;
		y *= -1;
	}

	public float getX()
	{
		return x;
	}

	/**
	 * @return the maxSpeedX
	 */
	public float getMaxSpeedX()
	{
		return maxSpeedX;
	}

	public void setVelocity(float vx, float vy)
	{
		setX(vx);
		setY(vy);
	}

	public void setVelocityIgnoringLimit(float vx, float vy)
	{
		// Float.compare treats NaN as equal to NaN, so this detects NaN where == would not;
		// rejecting vx leaves both components untouched.
		if (Float.compare(vx, Float.NaN) == 0)
		{
			System.out.println("TRIED TO SET X TO NAN for velocity  ");
			return;
		}
		if (Float.compare(vy, Float.NaN) == 0)
		{
			System.out.println("TRIED TO SET y TO NAN for velocity  ");
			return;
		}
		x = vx;
		y = vy;
	}

	/**
	 * @param maxSpeedX
	 *            the maxSpeedX to set
	 */
	public void setMaxSpeedX(float maxSpeedX)
	{
		this.maxSpeedX = maxSpeedX;
		// re-apply the current x so it is limited
		setX(x);
	}

	/**
	 * @return the maxSpeedY
	 */
	public float getMaxSpeedY()
	{
		return maxSpeedY;
	}

	/**
	 * @param maxSpeedY
	 *            the maxSpeedY to set
	 */
	public void setMaxSpeedY(float maxSpeedY)
	{
		this.maxSpeedY = maxSpeedY;
		setY(y);
	}

	public void incrementVelocity(float x, float y)
	{
		// The sum is clamped, so with x at 200 and max 220, adding 50 gives 220.
		setX(this.x + x);
		setY(this.y + y);
	}

	public void setMaxSpeed(float x, float y)
	{
		setMaxSpeedX(x);
		setMaxSpeedY(y);
	}

	public void setX(float x)
	{
		if (Float.compare(x, Float.NaN) == 0)
		{
			System.out.println("TRIED TO SET X TO NAN for velocity  ");
			return;
		}
		// Clamp example with maxSpeedX 220: 300 becomes 220, -500 becomes -220, 150 is kept.
		if (x> maxSpeedX || x<-maxSpeedX)
		{
			if (x<0)
				this.x=-maxSpeedX;
			else
				this.x=maxSpeedX;
		}

		else
			this.x = x;
	}

	public float getY()
	{
		return y;
	}

	public void setY(float y)
	{
		if (Float.compare(y, Float.NaN) == 0)
		{
			System.out.println("TRIED TO SET Y TO NAN for velocity  ");
			return;
		}
		if (y> maxSpeedY || y<-maxSpeedY)
		{
			if (y<0)
				this.y=-maxSpeedY;
			else
				this.y=maxSpeedY;
		}
		else
			this.y = y;
	}

	private float				maxSpeedX	= 220, maxSpeedY = 220;
	public float				x, y;

}
