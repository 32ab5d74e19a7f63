/*
 * Selects one of five ways to treat events that a slower downstream cannot accept; each constant's
 * note gives its behaviour.
 */
package unnamed;

public enum OverflowStrategy {
	/**
	 *  缺少背压支持的模式。 如果下游无法跟上丢失未决事件，则将导致MissingBackpressureException。
	 */
	MISSING,
	/**
	 * 下游无法按需接收信号时发送错误的信号转发模式。
	 */
	ERROR,
	/**
	 * BUFFER:缓冲所有下游无法接收的事件
	 */
	BUFFER,
	/**
	 * DROP:如果下游无法接收事件，则默默地丢弃一个事件。
	 */
	DROP,
	/**
	 * LATEST:缓冲最新事件，如果下游无法接收，则一旦收到下一个事件，就覆盖最新事件。
	 */
	LATEST
}
