/*
 * Shows one side of an order-book depth list in a RecyclerView, one row per WDBean, with a layout
 * chosen by market ("HKEX", "US" or any other) and by type. The full convert fills every cell, and
 * the payload convert redraws only the cells named by the payload. Both colour the price against
 * the shared preClose and format it with the shared precision. updatePrecisionAndPreClose changes
 * those two values and then queues a price-only redraw of every row. On a payload refresh the side
 * cells flash through flashItemCell or flashItemView, which keep their animator in the view's tag.
 */
package adapter

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import bean.WDBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldatro.R
import kotlin.math.floor
import utils.CommonUtils
import views.DinTextView

/**
 * The layout is fixed at construction: a type other than 0, 1 or 2 falls back to the type-0 layout
 * of its market, and any market string other than "HKEX" or "US" takes the third group. The market
 * check is an exact, case-sensitive string match.
 */
class PanKouBuyAdapter(data: MutableList<WDBean>?, val market: String, val type: Int) :
    BaseQuickAdapter<WDBean, BaseViewHolder>(
        if (market == "HKEX") {
            when (type) {
                0 -> R.layout.e5
                1 -> R.layout.f5
                2 -> R.layout.X4
                else -> R.layout.e5
            }
        } else if (market == "US") {
            when (type) {
                0 -> R.layout.g5
                1 -> R.layout.h5
                2 -> R.layout.Y4
                else -> R.layout.g5
            }
        } else {
            when (type) {
                0 -> R.layout.c5
                1 -> R.layout.d5
                2 -> R.layout.W4
                else -> R.layout.c5
            }
        }
        , data
    ) {
    // Reference price for row colouring. Until updatePrecisionAndPreClose sets it, it is 0.0, so
    // every row with a positive price takes the rising colour.
    private var preClose: Double = 0.0
    // Decimal places passed to formatHalfUp for every price cell; changed only through
    // updatePrecisionAndPreClose.
    private var precision: Int = 3
    // Height of the first bound row that had a non-zero height. It is read from itemView, so a
    // bind that happens before layout leaves it at 0 and the next bind tries again.
    var itemHeight: Int = 0

    // Flashes v by animating alpha 0 → 1 → 0 over 600 ms, so the view ends fully transparent. A
    // new animator is built and stored in the tag whenever the view has no legacy Animation
    // attached. The tag is then read back and restarted, so a row that changes again mid-flash
    // starts over from alpha 0.
    private fun flashItemView(v: View) {
        if (v.animation == null) {
            val objectAnimator: ObjectAnimator =
                ObjectAnimator.ofFloat(v, "alpha", 0.0f, 1f, 0.0f)
            objectAnimator.duration = 600L
            // With auto-cancel, starting another ObjectAnimator on the same target and property
            // cancels this one instead of letting the two fight over alpha.
            objectAnimator.setAutoCancel(true)
            v.tag = objectAnimator
        }
        val tag = v.tag
        // Guards the case where the tag holds something else. Nothing is animated then.
        if (tag == null || tag !is ObjectAnimator) {
            return
        }
        val animator: ObjectAnimator = tag
        // Cancelling before start makes a running flash restart from the beginning rather than
        // being ignored.
        if (animator.isRunning || animator.isStarted) {
            animator.cancel()
        }
        animator.start()
    }

    // Same alpha flash as flashItemView. It is used for the Xn cell, while flashItemView is used
    // for the HKEX-only Rc cell.
    private fun flashItemCell(v: View) {
        if (v.animation == null) {
            val objectAnimator: ObjectAnimator =
                ObjectAnimator.ofFloat(v, "alpha", 0.0f, 1f, 0.0f)
            objectAnimator.duration = 600L
            objectAnimator.setAutoCancel(true)
            v.tag = objectAnimator
        }
        val tag = v.tag
        if (tag == null || tag !is ObjectAnimator) {
            return
        }
        val animator: ObjectAnimator = tag
        if (animator.isRunning || animator.isStarted) {
            animator.cancel()
        }
        animator.start()
    }

    // Full bind: writes the position label, price, volume and (HKEX only) the no count, then the
    // row background. It starts no flash and does not touch the Xn or Rc cells.
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: WDBean) {
        // Only the first measured height is kept. Later rows never overwrite it.
        if (itemHeight == 0) {
            itemHeight = holder.itemView.height
        }
        if (market == "HKEX") {
            val tvPosition = holder.getView<TextView>(R.id.Dc)
            val price = holder.getView<DinTextView>(R.id.xe)
            val volume = holder.getView<DinTextView>(R.id.Wn)
            val volumeChange = holder.getView<DinTextView>(R.id.Qc)

            // Type 1 prefixes the depth number with the string R0. Every other type shows the bare
            // number.
            if (type == 1) {
                tvPosition.text = context.getString(R.string.R0) + item.depthNo
            } else {
                tvPosition.text = item.depthNo.toString()
            }

            // An exact 0.0 price is shown as "-". The colour is still chosen below, so with
            // preClose 10.0 a zero price is coloured as falling (0 < 10).
            if (item.price == 0.0) {
                price.text = "-"
            } else {
                price.text =
                    CommonUtils.instance.formatHalfUp(item.price, precision)
            }

            // Three-way colouring against preClose: above takes ia, below takes J9, and an exact
            // match takes the skin colour R9. With preClose 10.0, a price of 10.5 gets ia and 9.8
            // gets J9.
            if (item.price > preClose) {
                price.setTextColor(
                    CommonUtils.getColor(
                        context, R.color.ia
                    )
                )
            } else {
                if (item.price < preClose) {
                    price.setTextColor(
                        CommonUtils.getColor(
                            context, R.color.J9
                        )
                    )
                } else {
                    price.setTextColor(
                        CommonUtils.getSkinColor(
                            context, R.color.R9
                        )
                    )
                }
            }
            // HKEX volume is passed to formatAbbreviated unchanged. Only an exact 0.0 becomes "-".
            if (item.vol == 0.0) {
                volume.text = "-"
            } else {
                volume.text =
                    CommonUtils.instance.formatAbbreviated(
                        context,
                        item.vol
                    )
            }

            // A null no is shown as 0.
            volumeChange.text = (item.no ?: 0).toString()
        } else if (market == "US") {
            val price = holder.getView<DinTextView>(R.id.xe)
            val volume = holder.getView<DinTextView>(R.id.Wn)

            if (item.price == 0.0) {
                price.text = "-"
            } else {
                price.text =
                    CommonUtils.instance.formatHalfUp(item.price, precision)
            }
            if (item.price > preClose) {
                price.setTextColor(
                    CommonUtils.getColor(
                        context, R.color.ia
                    )
                )
            } else if (item.price < preClose) {
                price.setTextColor(
                    CommonUtils.getColor(
                        context, R.color.J9
                    )
                )
            } else {
                price.setTextColor(
                    CommonUtils.getSkinColor(
                        context, R.color.R9
                    )
                )
            }

            if (item.vol == 0.0) {
                volume.text = "-"
            } else {
                volume.text =
                    CommonUtils.instance.formatAbbreviated(
                        context,
                        item.vol
                    )

            }
        } else {
            val tvPosition = holder.getView<TextView>(R.id.Dc)
            val price = holder.getView<DinTextView>(R.id.xe)
            val volume = holder.getView<DinTextView>(R.id.Wn)

            if (type == 1) {
                tvPosition.text = context.getString(R.string.R0) + item.depthNo
            } else {
                tvPosition.text = item.depthNo.toString()
            }


            if (item.price == 0.0) {
                price.text = "-"
            } else {
                price.text =
                    CommonUtils.instance.formatHalfUp(item.price, precision)
            }
            if (item.price > preClose) {
                price.setTextColor(
                    CommonUtils.getColor(
                        context, R.color.ia
                    )
                )
            } else if (item.price < preClose) {
                price.setTextColor(
                    CommonUtils.getColor(
                        context, R.color.J9
                    )
                )
            } else {
                price.setTextColor(
                    CommonUtils.getSkinColor(
                        context, R.color.R9
                    )
                )
            }
            // For other markets the volume is divided by 100 and floored before abbreviation. For
            // example, 12345 becomes floor(123.45) = 123, and any volume below 100 shows as 0
            // rather than "-".
            if (item.vol == 0.0) {
                volume.text = "-"
            } else {
                //SH SZ 默认是按手的
                volume.text =
                    CommonUtils.instance.formatAbbreviated(
                        context, floor(
                            item.vol / 100
                        )
                    )

            }
        }

        // layoutPosition 0 (the row nearest the spread) gets the W2 background and every other row
        // gets ha. Both branches set a colour, so a recycled holder never keeps the other row's
        // background.
        if (holder.layoutPosition == 0) {
            holder.itemView.setBackgroundColor(
                CommonUtils.getColor(
                    context, R.color.W2
                )
            )
        } else {
            holder.itemView.setBackgroundColor(
                context.getColor(R.color.ha)
            )
        }
    }

    // Partial bind. BaseQuickAdapter sends a bind here when notifyItemChanged carried a payload,
    // and each payload is handled in turn. Payload 1 redraws every dynamic cell for the market and
    // may flash. R.id.xe redraws only the price. R.id.Wn redraws the volume and the Xn flash.
    // R.id.Qc redraws the no count and the Rc flash, and only for HKEX.
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: WDBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        for (payload in payloads) {
            // The payload is compared by value, so an Int 1 matches here. Resource ids such as
            // R.id.xe are far larger than 1, so the branches cannot collide.
            if (payload == 1) {
                if (market == "HKEX") {
                    val price = holder.getView<DinTextView>(R.id.xe)
                    var xinglie2 = holder.getView<View>(R.id.Xn)
                    val volume = holder.getView<DinTextView>(R.id.Wn)
                    var liangxinglie2 = holder.getView<View>(R.id.Rc)
                    val volumeChange = holder.getView<DinTextView>(R.id.Qc)

                    if (item.price == 0.0) {
                        price.text = "-"
                    } else {
                        price.text =
                            CommonUtils.instance.formatHalfUp(item.price, precision)
                    }
                    if (item.price > preClose) {
                        price.setTextColor(
                            CommonUtils.getColor(
                                context, R.color.ia
                            )
                        )
                    } else {
                        if (item.price < preClose) {
                            price.setTextColor(
                                CommonUtils.getColor(
                                    context, R.color.J9
                                )
                            )
                        } else {
                            price.setTextColor(
                                CommonUtils.getSkinColor(
                                    context, R.color.R9
                                )
                            )
                        }
                    }
                    if (item.vol == 0.0) {
                        volume.text = "-"
                    } else {
                        volume.text =
                            CommonUtils.instance.formatAbbreviated(
                                context,
                                item.vol
                            )
                    }


                    volumeChange.text = (item.no ?: 0).toString()
                    // Flash gating for the Xn cell: is_bh decides whether it flashes at all.
                    // is_duo picks v9; otherwise is_di picks m7. If neither is set, the cell keeps
                    // whatever background an earlier bind left on it.
                    if (item.is_bh) {
                        if (item.is_duo) {
                            xinglie2.setBackgroundResource(R.color.v9)
                        } else {
                            if (item.is_di) {
                                xinglie2.setBackgroundResource(R.color.m7)
                            }
                        }
                        flashItemCell(xinglie2)
                    } else {
                        // When is_bh is false, alpha 0 hides the cell instead of starting a flash.
                        xinglie2.alpha = 0f
                    }

                    // Same gating for the Rc cell, driven by the second flag set (is_bh2, is_duo2,
                    // is_di2) and flashed with flashItemView.
                    if (item.is_bh2) {
                        if (item.is_duo2) {
                            liangxinglie2.setBackgroundResource(R.color.v9)
                        } else {
                            if (item.is_di2) {
                                liangxinglie2.setBackgroundResource(R.color.m7)
                            }
                        }
                        flashItemView(liangxinglie2)
                    } else {
                        liangxinglie2.alpha = 0f
                    }

                } else if (market == "US") {
                    val price = holder.getView<DinTextView>(R.id.xe)
                    var xinglie2 = holder.getView<View>(R.id.Xn)
                    val volume = holder.getView<DinTextView>(R.id.Wn)

                    if (item.price == 0.0) {
                        price.text = "-"
                    } else {
                        price.text =
                            CommonUtils.instance.formatHalfUp(item.price, precision)
                    }
                    if (item.price > preClose) {
                        price.setTextColor(
                            CommonUtils.getColor(
                                context, R.color.ia
                            )
                        )
                    } else if (item.price < preClose) {
                        price.setTextColor(
                            CommonUtils.getColor(
                                context, R.color.J9
                            )
                        )
                    } else {
                        price.setTextColor(
                            CommonUtils.getSkinColor(
                                context, R.color.R9
                            )
                        )
                    }
                    if (item.vol == 0.0) {
                        volume.text = "-"
                    } else {
                        volume.text =
                            CommonUtils.instance.formatAbbreviated(
                                context,
                                item.vol
                            )
                    }

                    if (item.is_bh) {
                        if (item.is_duo) {
                            xinglie2.setBackgroundResource(R.color.v9)
                        } else {
                            if (item.is_di) {
                                xinglie2.setBackgroundResource(R.color.m7)
                            }
                        }
                        flashItemCell(xinglie2)
                    } else {
                        xinglie2.alpha = 0f
                    }
                } else {
                    val price = holder.getView<DinTextView>(R.id.xe)
                    var xinglie2 = holder.getView<View>(R.id.Xn)
                    val volume = holder.getView<DinTextView>(R.id.Wn)

                    if (item.price == 0.0) {
                        price.text = "-"
                    } else {
                        price.text =
                            CommonUtils.instance.formatHalfUp(item.price, precision)
                    }
                    if (item.price > preClose) {
                        price.setTextColor(
                            CommonUtils.getColor(
                                context, R.color.ia
                            )
                        )
                    } else if (item.price < preClose) {
                        price.setTextColor(
                            CommonUtils.getColor(
                                context, R.color.J9
                            )
                        )
                    } else {
                        price.setTextColor(
                            CommonUtils.getSkinColor(
                                context, R.color.R9
                            )
                        )
                    }
                    // Same lot-of-100 floor as the full bind for other markets, so a payload
                    // refresh shows the same figure as a full bind.
                    if (item.vol == 0.0) {
                        volume.text = "-"
                    } else {
                        //SH SZ 默认是按手的
                        volume.text =
                            CommonUtils.instance.formatAbbreviated(
                                context, floor(
                                    item.vol / 100
                                )
                            )
                    }

                    if (item.is_bh) {
                        if (item.is_duo) {
                            xinglie2.setBackgroundResource(R.color.v9)
                        } else {
                            if (item.is_di) {
                                xinglie2.setBackgroundResource(R.color.m7)
                            }
                        }
                        flashItemCell(xinglie2)
                    } else {
                        xinglie2.alpha = 0f
                    }
                }

            } else {
                // Price-only refresh. updatePrecisionAndPreClose sends this payload, so a
                // precision or preClose change recolours and reformats the price without flashing
                // any cell.
                if (payload == R.id.xe) {//更新价格
                    val price = holder.getView<DinTextView>(R.id.xe)
                    if (item.price == 0.0) {
                        price.text = "-"
                    } else {
                        price.text =
                            CommonUtils.instance.formatHalfUp(item.price, precision)
                    }

                    if (item.price > preClose) {
                        price.setTextColor(
                            CommonUtils.getColor(
                                context, R.color.ia
                            )
                        )
                    } else {
                        if (item.price < preClose) {
                            price.setTextColor(
                                CommonUtils.getColor(
                                    context, R.color.J9
                                )
                            )
                        } else {
                            price.setTextColor(
                                CommonUtils.getSkinColor(
                                    context, R.color.R9
                                )
                            )
                        }
                    }
                } else if (payload == R.id.Wn) {//更新挂单量
                    var xinglie2 = holder.getView<View>(R.id.Xn)
                    val volume = holder.getView<DinTextView>(R.id.Wn)

                    if (item.vol == 0.0) {
                        volume.text = "-"
                    } else {
                        volume.text =
                            CommonUtils.instance.formatAbbreviated(
                                context,
                                if ("HKEX" != market && "US" != market) {
                                    // As in the full bind, every market other than "HKEX" and
                                    // "US" is converted to lots of 100. Those two show the raw volume.
                                    floor(item.vol / 100)
                                } else {
                                    item.vol
                                }
                            )
                    }

                    if (item.is_bh) {
                        if (item.is_duo) {
                            xinglie2.setBackgroundResource(R.color.v9)
                        } else {
                            if (item.is_di) {
                                xinglie2.setBackgroundResource(R.color.m7)
                            }
                        }
                        flashItemCell(xinglie2)
                    } else {
                        xinglie2.alpha = 0f
                    }
                } else if (payload == R.id.Qc) {
                    // R.id.Qc is acted on only for HKEX. For other markets this payload leaves the
                    // row unchanged.
                    if ("HKEX" == market) {
                        var liangxinglie2 = holder.getView<View>(R.id.Rc)
                        val volumeChange = holder.getView<DinTextView>(R.id.Qc)
                        volumeChange.text = (item.no ?: 0).toString()

                        if (item.is_bh2) {
                            if (item.is_duo2) {
                                liangxinglie2.setBackgroundResource(R.color.v9)
                            } else {
                                if (item.is_di2) {
                                    liangxinglie2.setBackgroundResource(R.color.m7)
                                }
                            }
                            flashItemView(liangxinglie2)
                        } else {
                            liangxinglie2.alpha = 0f
                        }
                    }
                }
            }
        }
    }

    // Stores the new price precision n and reference price f. Only when either differs from the
    // current value does it queue a redraw of every row with the R.id.xe payload. For example,
    // going from precision 3 and preClose 0.0 to precision 2 and preClose 10.0 with 20 rows queues
    // 20 price-only updates. Calling it again with the same values does nothing. The comparison
    // uses exact Double equality.
    fun updatePrecisionAndPreClose(n: Int, f: Double) {
        if (this.precision != n || this.preClose != f) {
            this.precision = n
            this.preClose = f
            // The row count is read once before the loop. Rows added by later calls are bound
            // afresh and pick up the new values anyway.
            val count: Int = this.data.size
            var i = 0
            while (i < count) {
                this.notifyItemChanged(i, R.id.xe)
                i++
            }
        }
    }
}
