/*
 * Runs one of two suspend jobs, chosen by the constructor that built it. Fields the chosen job
 * does not use stay null, and the job asserts its own fields with !!. The task job stores the
 * source's prepared result on the runner and then executes a run block and a finish block. The
 * fetch job loads a range from the repository on its dispatcher and maps both ends through the
 * fetcher. The result reaches the policy only if it differs from current and the policy still
 * matches this key and fetcher.
 */
package unnamed

import kotlinx.coroutines.withContext

// tag 0 runs a task on the runner, tag 1 fetches a range and applies it to the policy
class SuspendFetchLambda private constructor(
    private val tag: Int,
    private val runner: TaskRunner?,
    private val source: TaskSource?,
    private val target: TaskTarget?,
    private val offset: Long,
    private val callback: TaskCallback?,
    private val repository: DataRepository?,
    private val cacheKey: String?,
    private val range: Fetched?,
    private val current: Fetched?,
    private val policy: Policy?,
    private val fetcher: Fetcher?
) {
    constructor(
        repository: DataRepository,
        cacheKey: String,
        range: Fetched,
        current: Fetched?,
        policy: Policy,
        fetcher: Fetcher
    ) : this(1, null, null, null, 0L, null, repository, cacheKey, range, current, policy, fetcher)

    constructor(
        runner: TaskRunner,
        source: TaskSource,
        target: TaskTarget,
        offset: Long,
        callback: TaskCallback
    ) : this(0, runner, source, target, offset, callback, null, null, null, null, null, null)

    suspend fun invoke(input: Any?) {
        when (tag) {
            0 -> {
                val runner = runner!!
                val source = source!!
                val target = target!!
                // The prepared value is assigned before execute, so it is already on the runner
                // when the run and finish blocks are handed over.
                runner.pending = source.prepare(target, offset)
                runner.execute(
                    RunBlock(source, runner, callback!!, input as TaskSession),
                    FinishBlock(source, runner, target, 5)
                )
            }

            else -> {
                val cacheKey = cacheKey!!
                val range = range!!
                val repository = repository!!
                val fetcher = fetcher!!
                val policy = policy!!
                // An empty cache key or an empty range skips the repository call and leaves result
                // null, so nothing is applied.
                val result = if (cacheKey.isNotEmpty() && !range.isEmpty)
                    withContext(
                        repository.dispatcher,
                        RepositoryTask(repository, FetchTask(cacheKey, range, repository, null), null, 19)
                    ) as Fetched?
                else
                    null
                if (result != null) {
                    val packed = result.packedValue
                    // Map the high and low 32-bit halves separately
                    val mapped = packRange(
                        fetcher.transform((packed shr 32).toInt()),
                        fetcher.transform((packed and 0xffffffffL).toInt())
                    )
                    // The update is skipped when the mapped range equals current. It is also
                    // skipped when the policy's snapshot key or owner no longer match this cache
                    // key and fetcher, so a result meant for another key or fetcher is dropped.
                    if (mapped != current)
                        if (cacheKey == policy.snapshot().value.key && fetcher === policy.owner) {
                            policy.state.update(Policy.withRange(policy.snapshot().value, mapped))
                            // notified records the range just written into the state.
                            policy.notified = mapped
                        }
                }
            }
        }
    }
}
