package dalsavo;

/**
 * The move of one electron from an occupied level to another level, drawn by the energy diagram
 * (EnergiesOrbView) while the excitation drag is active.
 */
public class MonoExcitation {
}
