/*
 * Immutable-looking but mutable value key that bundles a texture path with sprite size, region
 * origin and frame-grid counts so that equal sprite-sheet slices can share one cache entry. The
 * only constructor sets all seven fields, so the field initializers never survive construction.
 * equals and hashCode both cover exactly those seven fields, so two keys built from the same
 * arguments compare equal and hash alike. Because every field has a setter, changing one after the
 * key has been stored in a hash-based map changes its hash code and leaves the entry unreachable
 * under the new value.
 */
package era.libgdx.game.engine.globaldata;

public class AnimationCacheKey {
	
	protected int horzFrames = 3;
	protected int vertFrames = 4;
	
	public int regionX = 0;
	public int regionY = 0;
	
	protected int sprWidth = 32;
	protected int sprHeight = 32;
	/**
	 * Package-private and allowed to be null; equals and hashCode both handle the null case.
	 */
	String texFileName;

	public AnimationCacheKey(int sprW, int sprH, int regX, int regY, int hFram, int vFram, String path){
		sprWidth = sprW;
		sprHeight = sprH;
		regionX = regX;
		regionY = regY;
		horzFrames = hFram;
		vertFrames = vFram;
		texFileName = path;
	}
	
	
	
	public int getHorzFrames() {
		return horzFrames;
	}

	/**
	 * Mutating any key field changes hashCode, so only do it on a key not currently used in a
	 * hash-based collection.
	 */
	public void setHorzFrames(int horzFrames) {
		this.horzFrames = horzFrames;
	}

	public int getVertFrames() {
		return vertFrames;
	}

	public void setVertFrames(int vertFrames) {
		this.vertFrames = vertFrames;
	}

	public int getRegionX() {
		return regionX;
	}

	public void setRegionX(int regionX) {
		this.regionX = regionX;
	}

	public int getRegionY() {
		return regionY;
	}

	public void setRegionY(int regionY) {
		this.regionY = regionY;
	}

	public int getSprWidth() {
		return sprWidth;
	}

	public void setSprWidth(int sprWidth) {
		this.sprWidth = sprWidth;
	}

	public int getSprHeight() {
		return sprHeight;
	}

	public void setSprHeight(int sprHeight) {
		this.sprHeight = sprHeight;
	}

	public String getTexFileName() {
		return texFileName;
	}

	public void setTexFileName(String texFileName) {
		this.texFileName = texFileName;
	}

	@Override
	public int hashCode() {
		// Folds each field as result = 31 * result + value, in the same field set equals compares,
		// so equal keys always produce equal hashes.
		final int prime = 31;
		int result = 1;
		result = prime * result + horzFrames;
		result = prime * result + regionX;
		result = prime * result + regionY;
		result = prime * result + sprHeight;
		result = prime * result + sprWidth;
		result = prime * result
				+ ((texFileName == null) ? 0 : texFileName.hashCode());
		result = prime * result + vertFrames;
		return result;
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		AnimationCacheKey other = (AnimationCacheKey) obj;
		if (horzFrames != other.horzFrames)
			return false;
		if (regionX != other.regionX)
			return false;
		if (regionY != other.regionY)
			return false;
		if (sprHeight != other.sprHeight)
			return false;
		if (sprWidth != other.sprWidth)
			return false;
		// Two null paths count as equal; a null path never equals a non-null one.
		if (texFileName == null) {
			if (other.texFileName != null)
				return false;
		} else if (!texFileName.equals(other.texFileName))
			return false;
		if (vertFrames != other.vertFrames)
			return false;
		return true;
	}


}
