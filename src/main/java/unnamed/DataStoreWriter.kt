/*
 * Runs one of four suspendable operations inside a single resumable block, chosen by variant.
 * Variant 0 loads stored data and its version, and writes the data back when the read reports
 * corruption. Variant 1 reads a snapshot, transforms it on a given context and writes the result
 * only if it changed. Variant 2 serializes a value to a file, then syncs and closes it. Variant 3
 * runs a block against a compiled SQL statement and releases the statement afterwards. invoke
 * binds a copy to a continuation, and invokeSuspend re-enters at the step recorded in label, with
 * saved carrying the value needed across each suspension.
 */
package unnamed

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

class DataStoreWriter : SuspendBlock, Invokable {

    /**
     * Resume point: 0 before the first step, then the number of the suspending call last started.
     * Any value outside a variant's known steps ends in an illegal-state error.
     */
    @JvmField
    var label: Int = 0

    /**
     * Value carried across a suspension and read back when the block resumes at the matching
     * label, such as the holder to fill or the statement or stream to release.
     */
    @JvmField
    var saved: Any? = null

    /**
     * Selects which of the four operations invokeSuspend runs. Variants 0 and 3 are only created
     * through the generic constructor.
     */
    @JvmField
    val variant: Int

    /**
     * Store, file holder or SQL text, depending on variant.
     */
    @JvmField
    val target: Any?

    @JvmField
    var context: Any? = null

    /**
     * Transform, value to write, int holder or statement block, depending on variant.
     */
    @JvmField
    val operand: Any?

    constructor(store: PersistentStore, taskContext: TaskContext, transform: Action2, completion: Continuable?) : super(1, completion) {
        this.variant = 1
        this.target = store
        this.context = taskContext
        this.operand = transform
    }

    /**
     * Variant 2 leaves context null until the output stream is opened; after that, context holds
     * the stream.
     */
    constructor(holder: FileHolder, value: Any?, completion: Continuable?) : super(1, completion) {
        this.variant = 2
        this.target = holder
        this.operand = value
    }

    /**
     * Takes its arguments in the order context, target, operand, so invoke passes them back in
     * that order when it copies variants 0 and 3.
     */
    constructor(first: Any?, second: Any?, third: Any?, completion: Continuable?, variant: Int) : super(1, completion) {
        this.variant = variant
        this.context = first
        this.target = second
        this.operand = third
    }

    /**
     * Copies the captured fields into a new instance bound to the continuation passed as value,
     * then runs it from label 0. Returns either the block's result or COROUTINE_SUSPENDED.
     */
    override fun invoke(value: Any?): Any? {
        return when (variant) {
            0 -> DataStoreWriter(context as ObjectHolder, target as PersistentStore, operand as IntHolder, value as Continuable, 0).invokeSuspend(Unit)
            1 -> DataStoreWriter(target as PersistentStore, context as TaskContext, operand as Action2, value as Continuable).invokeSuspend(Unit)
            2 -> DataStoreWriter(target as FileHolder, operand, value as Continuable).invokeSuspend(Unit)
            else -> DataStoreWriter(context as DbHolder, target as String, operand as Action2, value as Continuable, 3).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        val state = this.label
        when (variant) {
            0 -> {
                val intHolder = operand as IntHolder
                val objectHolder = context as ObjectHolder
                val store = target as PersistentStore
                var current = result
                when (state) {
                    // Label 3 means the corruption write-back suspended. Its result is the new
                    // version number, which is stored into the saved int holder.
                    3 -> {
                        val holder = saved as IntHolder
                        Results.throwOnFailure(current)
                        holder.value = (current as Number).toInt()
                        return Unit
                    }
                    0 -> Results.throwOnFailure(current)
                    1, 2 -> {}
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Labels 1 and 2 resume inside this try, so a corruption error delivered on
                // resumption still reaches the catch below.
                try {
                    val versionHolder: IntHolder
                    if (state == 2) {
                        versionHolder = saved as IntHolder
                        Results.throwOnFailure(current)
                    } else {
                        val readHolder: ObjectHolder
                        if (state == 1) {
                            readHolder = saved as ObjectHolder
                            Results.throwOnFailure(current)
                        } else {
                            saved = objectHolder
                            this.label = 1
                            // Step 1 loads the stored data into the object holder. Step 2 then
                            // reads the current version into the int holder.
                            current = (store.reader.value as StoreReader).read(StoreTask(3, null), this)
                            if (current === suspended) return suspended
                            readHolder = objectHolder
                        }
                        readHolder.value = current
                        val counter = store.versionCounter()
                        saved = intHolder
                        this.label = 2
                        current = counter.current()
                        if (current === suspended) return suspended
                        versionHolder = intHolder
                    }
                    versionHolder.value = (current as Number).toInt()
                    return Unit
                } catch (e: StoreCorruptionException) {
                    // On corruption the held value is written back to the store below
                }
                // Reached only after a StoreCorruptionException. Writes the held value back and
                // takes the returned number as the version.
                saved = intHolder
                this.label = 3
                current = store.writeData(objectHolder.value, true, this)
                if (current !== suspended) {
                    intHolder.value = (current as Number).toInt()
                    return Unit
                }
                return suspended
            }
            1 -> {
                val store = target as PersistentStore
                var current = result
                val snapshot: GroupHolder
                when (state) {
                    3 -> {
                        Results.throwOnFailure(current)
                        return saved
                    }
                    2 -> {
                        snapshot = saved as GroupHolder
                        Results.throwOnFailure(current)
                    }
                    0, 1 -> {
                        Results.throwOnFailure(current)
                        if (state == 0) {
                            this.label = 1
                            // Step 1 reads the current snapshot. When the block resumes at label
                            // 1, the result is used directly as the snapshot.
                            current = store.readState(true, this)
                            if (current === suspended) return suspended
                        }
                        snapshot = current as GroupHolder
                        val taskContext = context as TaskContext
                        // Runs the transform on the snapshot under the given task context. saved
                        // keeps the snapshot so the mutation check can still run after resuming at
                        // label 2.
                        val block = ActionRunnable(operand as Action2, snapshot, null, 27)
                        saved = snapshot
                        this.label = 2
                        current = CoroutineUtils.withContext(taskContext, block, this)
                        if (current === suspended) return suspended
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val value = snapshot.value
                // The stored hash detects mutation of the value that was read
                if ((value?.hashCode() ?: 0) == snapshot.hash) {
                    // Writes only when the transform returned a value unequal to the snapshot's;
                    // an equal result returns without touching the store. Resuming at label 3
                    // returns saved, which is the new value.
                    if (snapshot.value != current) {
                        saved = current
                        this.label = 3
                        if (store.writeData(current, true, this) === suspended) {
                            return suspended
                        }
                    }
                    return current
                }
                Errors.illegalState("Data in DataStore was mutated but DataStore is only compatible with Immutable types.")
                return null
            }
            2 -> {
                val storage: FileStorage = target as FileHolder
                val file: File = storage.file

                // Exceptions from opening or closing the stream are rethrown as they are, except
                // FileNotFoundException, which is replaced by an error built from the file's
                // parent directory.
                fun wrapped(e: Exception): Throwable =
                    if (e is FileNotFoundException) ComposeUtils.missingFileError(file.parent, e) else e

                // Closes the stream quietly with e as the cause, then rethrows. The catch takes
                // any Exception, so e itself also passes through wrapped; only throwables that are
                // not Exceptions escape unwrapped.
                fun closeAndRethrow(stream: FileOutputStream, e: Throwable): Nothing {
                    try {
                        CloseableUtils.closeQuietly(stream, e)
                        throw e
                    } catch (closeError: Exception) {
                        throw wrapped(closeError)
                    }
                }

                val stream: FileOutputStream
                val opened: FileOutputStream
                // Label 1 is set before writeTo, so a resumption goes straight to the sync and
                // close, with the stream restored from context and saved.
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    stream = context as FileOutputStream
                    opened = saved as FileOutputStream
                    try {
                        Results.throwOnFailure(result)
                    } catch (e: Throwable) {
                        closeAndRethrow(opened, e)
                    }
                } else {
                    Results.throwOnFailure(result)
                    stream = try {
                        FileOutputStream(file)
                    } catch (e: Exception) {
                        throw wrapped(e)
                    }
                    try {
                        val serializer = storage.serializer
                        val wrapper = StreamWrapper(stream)
                        saved = stream
                        context = stream
                        this.label = 1
                        serializer.writeTo(operand, wrapper)
                    } catch (e: Throwable) {
                        closeAndRethrow(stream, e)
                    }
                    opened = stream
                }
                try {
                    // Forces the written bytes to the storage device before closing, so the data
                    // is durable by the time Unit is returned.
                    stream.fd.sync()
                } catch (e: Throwable) {
                    closeAndRethrow(opened, e)
                }
                try {
                    CloseableUtils.closeQuietly(opened, null)
                    return Unit
                } catch (e: Exception) {
                    throw wrapped(e)
                }
            }
            else -> {
                var current = result
                val statement: SqlStatement
                if (state == 0) {
                    Results.throwOnFailure(current)
                    // Compiles the SQL text held in target on the holder's database and hands the
                    // statement to the block.
                    statement = (context as DbHolder).db.compileStatement(target as String)
                    val block = operand as Action2
                    val returned: Any?
                    try {
                        saved = statement
                        this.label = 1
                        returned = block.invoke(statement, this)
                    } catch (e: Throwable) {
                        // If the block fails, either immediately or on resumption, the statement
                        // is released with the error before it is rethrown. On success, the
                        // statement is released with null and the block's result is returned.
                        CoroutineUtils.release(statement, e)
                        throw e
                    }
                    if (returned === suspended) {
                        return suspended
                    }
                    current = returned
                } else {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    statement = saved as SqlStatement
                    try {
                        Results.throwOnFailure(current)
                    } catch (e: Throwable) {
                        CoroutineUtils.release(statement, e)
                        throw e
                    }
                }
                CoroutineUtils.release(statement, null)
                return current
            }
        }
    }
}
