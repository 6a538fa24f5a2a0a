package unnamed

/**
 * Result of a call to the ad SDK's server: SuccessResult or Failure.
 */
abstract class AdResult
