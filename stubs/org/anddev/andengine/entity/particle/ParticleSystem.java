/*
 * Stand-in for AndEngine GLES1. While spawning, it makes particles at a rate between its minimum and maximum per
 * second, up to its maximum alive, each at a point from its emitter and handed to every initializer and modifier; each
 * update moves them, applies the modifiers and drops the dead ones. Nothing is drawn.
 */
package org.anddev.andengine.entity.particle;

import com.badlogic.gdx.math.MathUtils;

import java.util.ArrayList;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.particle.emitter.IParticleEmitter;
import org.anddev.andengine.entity.particle.initializer.IParticleInitializer;
import org.anddev.andengine.entity.particle.modifier.IParticleModifier;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class ParticleSystem extends Entity {
	private final IParticleEmitter mParticleEmitter;
	private final float mRateMinimum;
	private final float mRateMaximum;
	private final int mParticlesMaximum;
	private final ArrayList<Particle> mParticles = new ArrayList<Particle>();
	private final ArrayList<IParticleInitializer> mParticleInitializers = new ArrayList<IParticleInitializer>();
	private final ArrayList<IParticleModifier> mParticleModifiers = new ArrayList<IParticleModifier>();
	private final float[] mSpawnPosition = new float[2];
	private boolean mParticlesSpawnEnabled = true;
	private float mParticlesDueToSpawn;

	/**
	 * The texture region is ignored in this stub; AndEngine draws each particle with it.
	 */
	public ParticleSystem(final IParticleEmitter pParticleEmitter, final float pRateMinimum, final float pRateMaximum, final int pParticlesMaximum, final TextureRegion pTextureRegion) {
		this.mParticleEmitter = pParticleEmitter;
		this.mRateMinimum = pRateMinimum;
		this.mRateMaximum = pRateMaximum;
		this.mParticlesMaximum = pParticlesMaximum;
	}

	public IParticleEmitter getParticleEmitter() {
		return this.mParticleEmitter;
	}

	public boolean isParticlesSpawnEnabled() {
		return this.mParticlesSpawnEnabled;
	}

	public void setParticlesSpawnEnabled(final boolean pParticlesSpawnEnabled) {
		this.mParticlesSpawnEnabled = pParticlesSpawnEnabled;
	}

	public int getParticleCount() {
		return this.mParticles.size();
	}

	public Particle getParticle(final int pIndex) {
		return this.mParticles.get(pIndex);
	}

	/** Nothing is drawn here, so the blend function is not kept. */
	public void setBlendFunction(final int pSourceBlendFunction, final int pDestinationBlendFunction) {
	}

	public void addParticleInitializer(final IParticleInitializer pParticleInitializer) {
		this.mParticleInitializers.add(pParticleInitializer);
	}

	public void addParticleModifier(final IParticleModifier pParticleModifier) {
		this.mParticleModifiers.add(pParticleModifier);
	}

	@Override
	public void reset() {
		super.reset();
		this.mParticles.clear();
		this.mParticlesDueToSpawn = 0;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		for (int i = this.mParticles.size() - 1; i >= 0; i--) {
			final Particle particle = this.mParticles.get(i);
			particle.onUpdate(pSecondsElapsed);
			for (final IParticleModifier particleModifier : this.mParticleModifiers) {
				particleModifier.onUpdateParticle(particle);
			}
			if (particle.isDead()) {
				this.mParticles.remove(i);
			}
		}
		if (this.mParticlesSpawnEnabled) {
			this.mParticlesDueToSpawn += MathUtils.random(this.mRateMinimum, this.mRateMaximum) * pSecondsElapsed;
			final int count = Math.min((int) this.mParticlesDueToSpawn, this.mParticlesMaximum - this.mParticles.size());
			this.mParticlesDueToSpawn -= (int) this.mParticlesDueToSpawn;
			for (int i = 0; i < count; i++) {
				this.spawnParticle();
			}
		}
	}

	private void spawnParticle() {
		this.mParticleEmitter.getPositionOffset(this.mSpawnPosition);
		final Particle particle = new Particle(this.mSpawnPosition[0], this.mSpawnPosition[1]);
		for (final IParticleInitializer particleInitializer : this.mParticleInitializers) {
			particleInitializer.onInitializeParticle(particle);
		}
		for (final IParticleModifier particleModifier : this.mParticleModifiers) {
			particleModifier.onInitializeParticle(particle);
		}
		this.mParticles.add(particle);
	}
}
