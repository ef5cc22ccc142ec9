package era.libgdx.game.engine.scenes;

class NpcSpawner {
	
	Zone[] zones;
	
	/**
	 * Zone given by a center (cx, cy), a radius and an inner box side length. zoneType uses the
	 * ids below.
	 */
	class Zone{
		private int zoneType;
		
	/** Forest zone Id */
		public static final int FOREST_ZONE = 1;
	/** Sand zone Id */
		public static final int SAND_ZONE = 2;
	/** Mountain zone Id */
		public static final int MOUNTAIN_ZONE = 3;
		
		private int cx;
		private int cy;
		private int radius;
		private int innerBoxSideLength;
		
		public Zone(int zoneType, int cx, int cy, int radius, int innerBoxSideLength){
			this.zoneType = zoneType;
			this.cx = cx;
			this.cy = cy;
			this.radius = radius;
			this.innerBoxSideLength = innerBoxSideLength;
		}

		/**
		 * @return the zoneType
		 */
		public int getZoneType() {
			return zoneType;
		}
	
		/**
		 * @return the cx
		 */
		public int getCx() {
			return cx;
		}

		/**
		 * @return the cy
		 */
		public int getCy() {
			return cy;
		}

		/**
		 * @return the radius
		 */
		public int getRadius() {
			return radius;
		}

		/**
		 * @return the innerBoxSideLength
		 */
		public int getInnerBoxSideLength() {
			return innerBoxSideLength;
		}

	}
	
	
	/**
	 * Stores one zone per level, indexed by level, and replaces any zone already set for it. level
	 * must lie within the bounds of zones.
	 */
	public void addZone(int level, int zoneType, int cx, int cy, int radius, int innerBoxSideLength){
		zones[level] = new Zone(zoneType, cx, cy, radius, innerBoxSideLength);
	}
	
	
}
