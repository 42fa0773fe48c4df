/* Stand-in for AndEngine GLES1: scale from one value to another over a span of each particle's age. */
package org.anddev.andengine.entity.particle.modifier;

import org.anddev.andengine.entity.particle.Particle;

public class ScaleModifier extends BaseSpanModifier {
	private final float mFromScale;
	private final float mToScale;

	public ScaleModifier(final float pFromScale, final float pToScale, final float pFromTime, final float pToTime) {
		super(pFromTime, pToTime);
		this.mFromScale = pFromScale;
		this.mToScale = pToScale;
	}

	@Override
	protected void onSetValues(final Particle pParticle, final float pProgress) {
		pParticle.setScale(between(this.mFromScale, this.mToScale, pProgress));
	}
}
